// Part of the backend stand-in (see BackendServer): children's attendance, roll call and children's leave.
package backend;

final class KidsAttendanceApi {
    private KidsAttendanceApi() {}

    static void register(BackendServer s) {
    }
}
