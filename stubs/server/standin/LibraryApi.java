// Stands in for: the server's endpoints of the library tab, bloggers, search, blogger/tag/category pages (issue 6).
package standin;

final class LibraryApi {
    private LibraryApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;
    }
}
