// Stand-in for the gallery picker library's album collection state: the position of the chosen album.
package albums;

public final class AlbumSelection {
    public int position;
}
