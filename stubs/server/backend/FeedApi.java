// Part of the backend stand-in (see BackendServer): class feed (classshow/...).
package backend;

final class FeedApi {
    private FeedApi() {}

    static void register(BackendServer s) {
    }
}
