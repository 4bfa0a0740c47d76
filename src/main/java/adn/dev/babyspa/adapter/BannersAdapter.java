/*
 * Feeds a RecyclerView with banner images: each row inflates view_banners, and on bind Picasso
 * fetches the image address of the Banners at that position into the row's ImageView. The list is
 * held by reference, so the row count and the images follow whatever list the caller passed in.
 */
package adn.dev.babyspa.adapter;

import adn.dev.babyspa.R;
import adn.dev.babyspa.models.Banners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class BannersAdapter extends RecyclerView.Adapter<BannersAdapter.BannersViewHolder> {
    private Context context;
    private List<Banners> bannersList;

    public BannersAdapter(Context context, List<Banners> bannersList){
        this.context = context;
        this.bannersList = bannersList;
    }

    @NonNull
    @Override
    public BannersAdapter.BannersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself, while
        // passing parent still applies the layout's params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_banners, parent, false);
        return new BannersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannersAdapter.BannersViewHolder holder, int position) {
        Picasso.get()
                .load(bannersList.get(position).getImage())
                .into(holder.imgBanner);
    }

    @Override
    public int getItemCount() {
        return bannersList.size();
    }

    public class BannersViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgBanner;

        public BannersViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looked up once per holder, so binding does not search the view tree again.
            imgBanner = itemView.findViewById(R.id.banner_image_view);
        }
    }
}
