// Part of the backend stand-in (see BackendServer): notices and the message inbox (notice/...).
package backend;

final class NoticeApi {
    private NoticeApi() {}

    static void register(BackendServer s) {
    }
}
