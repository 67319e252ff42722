// Part of the backend stand-in (see BackendServer): knowledge, zhidian, discussions, articles, experts.
package backend;

final class KnowledgeApi {
    private KnowledgeApi() {}

    static void register(BackendServer s) {
    }
}
