/*
 * Runs once in onCreate: it reads every phone entry from the device contacts into
 * ContactModel_window objects, then shows them in a list through ContactsCustomAdapter_window.
 */
package velledor.livemobiletracker.window.activities_window.route_window.contacts_window;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.adpters.routeadapters_window.ContactsCustomAdapter_window;

public class ContactsActivity_window extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_window);

        ArrayList<ContactModel_window> contacts = new ArrayList<>();
        // The order of the projection fixes the column indexes read below, with 0 as the display
        // name and 1 as the number, and rows arrive sorted by name ascending.
        Cursor phones = getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME + " ASC");
        // The query can return null, and then the list is shown empty.
        if (phones != null) {
            while (phones.moveToNext()) {
                contacts.add(new ContactModel_window(phones.getString(0), phones.getString(1)));
            }
            // The cursor is closed once its rows are copied, because the models keep plain strings
            // and not the cursor.
            phones.close();
        }

        ListView listView = findViewById(R.id.contacts_list);
        listView.setAdapter(new ContactsCustomAdapter_window(this, contacts));
    }
}
