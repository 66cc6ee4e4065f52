// Stand-in for the event transport runtime's clock (not served by any registry reached here).
package timing;

public interface TimeSource {
    long now();
}
