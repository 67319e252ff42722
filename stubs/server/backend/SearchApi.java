// Part of the backend stand-in (see BackendServer): search, hot words, ads and the recent feed.
package backend;

final class SearchApi {
    private SearchApi() {}

    static void register(BackendServer s) {
    }
}
