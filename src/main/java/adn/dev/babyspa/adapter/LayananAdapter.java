/*
 * Shows a RecyclerView list of service names, one text row per Layanan. onCreateViewHolder
 * inflates view_layanan and caches its TextView in the holder; onBindViewHolder writes the name of
 * the entry at the bound position into it, and getItemCount reports the size of the list passed to
 * the constructor, which is kept by reference.
 */
package adn.dev.babyspa.adapter;

import adn.dev.babyspa.R;
import adn.dev.babyspa.models.Layanan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LayananAdapter extends RecyclerView.Adapter<LayananAdapter.LayananViewHolder> {
    private Context context;
    private List<Layanan> layananList;

    public LayananAdapter(Context context, List<Layanan> layananList){
        this.context = context;
        this.layananList = layananList;
    }

    @NonNull
    @Override
    public LayananAdapter.LayananViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_layanan, parent, false);
        return new LayananViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LayananAdapter.LayananViewHolder holder, int position) {
        // Prefixes a dash so rows read as a bullet list; a name of "Spa" shows as "- Spa".
        holder.tvTitle.setText("- " + layananList.get(position).getNama());
    }

    @Override
    public int getItemCount() {
        return layananList.size();
    }

    public class LayananViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public LayananViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_layanan);
        }
    }
}
