// Part of the backend stand-in (see BackendServer): version check, feedback, password change.
package backend;

final class SettingsApi {
    private SettingsApi() {}

    static void register(BackendServer s) {
    }
}
