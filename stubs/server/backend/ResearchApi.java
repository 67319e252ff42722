// Part of the backend stand-in (see BackendServer): teaching research tasks (teachingtask/...).
package backend;

final class ResearchApi {
    private ResearchApi() {}

    static void register(BackendServer s) {
    }
}
