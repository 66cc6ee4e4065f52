// Stand-in for a layout-node type of a library that no registry reached here serves (named only by
// app.storage.ChangeListener, a copied library listener); it carries no members because none are used.
package app.storage;

public class LayoutNode {
}
