/*
 * Plain holder pairing a contact's display name with its phone number. Both are set once in the
 * constructor and only read back.
 */
package velledor.livemobiletracker.window.activities_window.route_window.contacts_window;

public class ContactModel_window {

    private String name, number;

    public ContactModel_window(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
