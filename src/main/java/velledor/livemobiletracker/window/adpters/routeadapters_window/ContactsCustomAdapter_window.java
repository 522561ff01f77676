/*
 * Renders a list of ContactModel_window entries, showing each name and number with a dial icon and
 * a message icon. getView reuses recycled rows through a ViewHolder stored as the row's tag, then
 * wires both icons on every call. Tapping dial reads the number back from the row's text view and
 * starts a phone call for it.
 */
package velledor.livemobiletracker.window.adpters.routeadapters_window;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import velledor.livemobiletracker.window.R;
import velledor.livemobiletracker.window.activities_window.route_window.contacts_window.ContactModel_window;

public class ContactsCustomAdapter_window extends BaseAdapter {

    public String contact_name;
    public String contact_number;
    public Context context;
    ImageView dial;
    ImageView msg;
    private String msg_number;
    private ArrayList<ContactModel_window> contactModelArrayList;

    public ContactsCustomAdapter_window(Context context, ArrayList<ContactModel_window> ContactModelArrayList) {
        this.context = context;
        contactModelArrayList = ContactModelArrayList;
    }

    @Override
    public int getCount() {
        return contactModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return contactModelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root the attach flag has no effect, so the returned view is the inflated
            // row itself, without parent layout params.
            convertView = inflater.inflate(R.layout.contacts_list_window, null, true);

            viewHolder.tvname = convertView.findViewById(R.id.name);
            viewHolder.tvnumber = convertView.findViewById(R.id.number);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvname.setText(contactModelArrayList.get(position).getName());
        viewHolder.tvnumber.setText(contactModelArrayList.get(position).getNumber());
        // These icons are looked up on every call, so the shared fields only point at the views of
        // the row bound most recently.
        dial = convertView.findViewById(R.id.call);
        msg = convertView.findViewById(R.id.msg);


        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time, so the values match whatever contact the recycled row
                // currently shows; the public fields keep the last dialed values.
                contact_name = viewHolder.tvname.getText().toString();
               contact_number= viewHolder.tvnumber.getText().toString();

                // ACTION_CALL dials at once and requires the CALL_PHONE permission; the number
                // goes into the tel: URI unchanged.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + contact_number));
                context.startActivity(callIntent);

            }
        });

        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(context, "will update soon", Toast.LENGTH_SHORT).show();
            }
        });

        return convertView;
    }

 

    private class ViewHolder {
        protected TextView tvname, tvnumber;

    }


}
