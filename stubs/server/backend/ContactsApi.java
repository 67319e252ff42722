// Part of the backend stand-in (see BackendServer): phone book, performance, recipes.
package backend;

final class ContactsApi {
    private ContactsApi() {}

    static void register(BackendServer s) {
    }
}
