/*
 * Shows four fixed GPS route finder cards in a RecyclerView, pairing each drawable in images with
 * the gps_route_finder_titles entry at the same position. The card count follows images.length, so
 * that string array must have a title at every index from 0 to 3, in the same order.
 */
package velledor.livemobiletracker.window.adpters.routeadapters_window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velledor.livemobiletracker.window.R;

public class GPSRouteFinderAdapter_window extends RecyclerView.Adapter<GPSRouteFinderAdapter_window.ViewHolder> {

    private Context context;

    private int images[] = {R.drawable.compassnavigator,
            R.drawable.findaddress, R.drawable.traficlight, R.drawable.nearbyplace};

    @Override
    public GPSRouteFinderAdapter_window.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching keeps RecyclerView in charge of adding the
        // card.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_card_window, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GPSRouteFinderAdapter_window.ViewHolder holder, int position) {

        holder.itemImage.setImageResource(images[position]);
        // Position 3, for instance, binds R.drawable.nearbyplace with gps_route_finder_titles[3];
        // a shorter array throws ArrayIndexOutOfBoundsException here.
        holder.itemTitle.setText(holder.itemView.getResources().getStringArray(R.array.gps_route_finder_titles)[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemImage;
        public TextView itemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.card_view_image);
            itemTitle = itemView.findViewById(R.id.card_view_title);
        }

    }
}
