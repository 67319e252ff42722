// Part of the backend stand-in (see BackendServer): baby tasks (babytask/...).
package backend;

final class BabyTaskApi {
    private BabyTaskApi() {}

    static void register(BackendServer s) {
    }
}
