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

    public String GpsTrackingNumberApp_contact_name;
    public String GpsTrackingNumberApp_contact_number;
    public Context GpsTrackingNumberApp_context;
    ImageView GpsTrackingNumberApp_Dial;
    ImageView GpsTrackingNumberApp_Msg;
    private String GpsTrackingNumberApp_msg_number;
    private ArrayList<ContactModel_window> GpsTrackingNumberApp_ContactModelArrayList;

    public ContactsCustomAdapter_window(Context context, ArrayList<ContactModel_window> ContactModelArrayList) {
        this.GpsTrackingNumberApp_context = context;
        GpsTrackingNumberApp_ContactModelArrayList = ContactModelArrayList;
    }

    @Override
    public int getCount() {
        return GpsTrackingNumberApp_ContactModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return GpsTrackingNumberApp_ContactModelArrayList.get(position);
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
            LayoutInflater inflater = (LayoutInflater) GpsTrackingNumberApp_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.contacts_list_window, null, true);

            viewHolder.GpsTrackingNumberApp_tvname = (TextView) convertView.findViewById(R.id.name);
            viewHolder.GpsTrackingNumberApp_tvnumber = (TextView) convertView.findViewById(R.id.number);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.GpsTrackingNumberApp_tvname.setText(GpsTrackingNumberApp_ContactModelArrayList.get(position).getName());
        viewHolder.GpsTrackingNumberApp_tvnumber.setText(GpsTrackingNumberApp_ContactModelArrayList.get(position).getNumber());
        GpsTrackingNumberApp_Dial = (ImageView) convertView.findViewById(R.id.call);
        GpsTrackingNumberApp_Msg = (ImageView) convertView.findViewById(R.id.msg);


        GpsTrackingNumberApp_Dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GpsTrackingNumberApp_contact_name = viewHolder.GpsTrackingNumberApp_tvname.getText().toString();
               GpsTrackingNumberApp_contact_number= viewHolder.GpsTrackingNumberApp_tvnumber.getText().toString();

                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + GpsTrackingNumberApp_contact_number));
                GpsTrackingNumberApp_context.startActivity(callIntent);

            }
        });

        GpsTrackingNumberApp_Msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(GpsTrackingNumberApp_context, "will update soon", Toast.LENGTH_SHORT).show();
            }
        });

        return convertView;
    }

 

    private class ViewHolder {
        protected TextView GpsTrackingNumberApp_tvname, GpsTrackingNumberApp_tvnumber;

    }


}
