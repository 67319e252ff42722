// Part of the backend stand-in (see BackendServer): staff attendance: groups, WiFi, punch clock, records, staff leave.
package backend;

final class StaffAttendanceApi {
    private StaffAttendanceApi() {}

    static void register(BackendServer s) {
    }
}
