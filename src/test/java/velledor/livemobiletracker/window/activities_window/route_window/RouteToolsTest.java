/*
 * Drives the number search, contacts list and STD and ISD code screens under Robolectric, setting
 * text or clicking views by id and reading back a view, list adapter or latest toast. search sets
 * up a fresh search screen per call, and type sets filter text and returns the list adapter. The
 * contacts test fills an in-memory PhonesProvider before setting up the contacts screen, so the
 * rows exist when that screen is created.
 */
package velledor.livemobiletracker.window.activities_window.route_window;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import velledor.livemobiletracker.window.AppTestBase_window;
import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.activities_window.route_window.ISDcode.ISDcodesActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.STDcode_window.STDcodeActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.SearchNumber.SearchNumberActivity_window;
import velledor.livemobiletracker.window.activities_window.route_window.contacts_window.ContactModel_window;
import velledor.livemobiletracker.window.activities_window.route_window.contacts_window.ContactsActivity_window;

public class RouteToolsTest extends AppTestBase_window {

    /**
     * A new activity per call, so one lookup never sees the text or result of another; the
     * returned string is whatever txt_result holds after the click.
     */
    private static String search(String number) {
        SearchNumberActivity_window screen = Robolectric.setupActivity(SearchNumberActivity_window.class);
        ((EditText) screen.findViewById(R.id.edt_number)).setText(number);
        screen.findViewById(R.id.btn_search).performClick();
        return ((TextView) screen.findViewById(R.id.txt_result)).getText().toString();
    }

    @Test
    public void knownSeriesShowsItsOperatorAndCircle() {
        // The first number carries +91 and the second a leading 0; both are expected to resolve
        // like a bare ten-digit number.
        assertEquals("Operator: Airtel\nCircle: Delhi", search("+919810012345"));
        assertEquals("Operator: BSNL\nCircle: Kerala", search("09447012345"));
    }

    @Test
    public void malformedNumberGivesTheMessageAndNoLookup() {
        // Ten digits but starting with 5: the result stays empty and the complaint arrives as a
        // toast, not in txt_result.
        assertEquals("", search("5810012345"));
        assertEquals("Enter a valid 10 digit mobile number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownSeriesSaysNotFound() {
        assertEquals("Operator and circle not found for this number", search("9999912345"));
    }

    /** The phone's contacts provider, the host's part, backed by a table of phones. */
    public static class PhonesProvider extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE phones (display_name TEXT, data1 TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is ignored and projection, selection and sort order go straight to SQLite,
            // so a projection naming a column other than display_name or data1 fails.
            return db.query("phones", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert("phones", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsAreListedByNameAndTheirIconsCallOrMessage() {
        // Registered under the com.android.contacts authority, the one the Contacts provider uses,
        // so contact queries made through a ContentResolver reach this table.
        PhonesProvider phones = Robolectric.setupContentProvider(PhonesProvider.class, "com.android.contacts");
        // Zara is inserted first, so finding Amit at position 0 shows the list is ordered by name,
        // not by insertion.
        String[][] rows = {{"Zara", "9810012345"}, {"Amit", "9447012345"}};
        for (String[] row : rows) {
            ContentValues values = new ContentValues();
            values.put("display_name", row[0]);
            values.put("data1", row[1]);
            phones.insert(null, values);
        }
        ContactsActivity_window screen = Robolectric.setupActivity(ContactsActivity_window.class);
        ListView list = screen.findViewById(R.id.contacts_list);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Amit", ((ContactModel_window) list.getAdapter().getItem(0)).getName());
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.call).performClick();
        Intent call = nextScreen(screen);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to Amit's number, 9447012345, as a tel: uri with ACTION_CALL, not
        // ACTION_DIAL.
        assertEquals("tel:9447012345", call.getDataString());
        row.findViewById(R.id.msg).performClick();
        assertEquals("will update soon", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Also called with ISDcodesActivity_window, which compiles only because that class is a
     * subtype of STDcodeActivity_window. The adapter is read right after setText, so the list is
     * expected to narrow at once.
     */
    private static ListAdapter type(STDcodeActivity_window screen, String text) {
        ((EditText) screen.findViewById(R.id.edt_search)).setText(text);
        return ((ListView) screen.findViewById(R.id.code_list)).getAdapter();
    }

    @Test
    public void stdCodesAreListedAndNarrowedAsTheUserTypes() {
        STDcodeActivity_window screen = Robolectric.setupActivity(STDcodeActivity_window.class);

        assertEquals(81, type(screen, "").getCount());
        assertEquals("Agartala    0381", type(screen, "").getItem(0));
        // Lower-case kolk finds Kolkata, so matching is expected to ignore case.
        ListAdapter kolkata = type(screen, "kolk");
        assertEquals(1, kolkata.getCount());
        assertEquals("Kolkata    033", kolkata.getItem(0));
        // Typing a code instead of a name also matches: 080 gives Bengaluru first.
        assertEquals("Bengaluru    080", type(screen, "080").getItem(0));
        assertEquals(81, type(screen, "").getCount());
    }

    @Test
    public void isdCodesAreListedAndNarrowedAsTheUserTypes() {
        ISDcodesActivity_window screen = Robolectric.setupActivity(ISDcodesActivity_window.class);

        assertEquals(200, type(screen, "").getCount());
        // ind matches two entries, while 91 and +91 each match only India.
        assertEquals(2, type(screen, "ind").getCount());
        ListAdapter india = type(screen, "91");
        assertEquals(1, india.getCount());
        assertEquals("India    +91", india.getItem(0));
        assertEquals(1, type(screen, "+91").getCount());
    }
}
