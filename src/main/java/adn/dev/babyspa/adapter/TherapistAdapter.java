package adn.dev.babyspa.adapter;

import adn.dev.babyspa.DetailTherapistActivity;
import adn.dev.babyspa.R;
import adn.dev.babyspa.models.Therapist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row per Therapist with photo, name and address. Tapping the row or its button opens
 * DetailTherapistActivity for that therapist. The list is kept by reference.
 */
public class TherapistAdapter extends RecyclerView.Adapter<TherapistAdapter.LayananViewHolder> {
    private Context context;
    private List<Therapist> layananList;

    public TherapistAdapter(Context context, List<Therapist> layananList){
        this.context = context;
        this.layananList = layananList;
    }

    @NonNull
    @Override
    public LayananViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_therapist, parent, false);
        return new LayananViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LayananViewHolder holder, final int position) {
        // Text, photo and both listeners are set again on every bind, because holders are reused
        // for other positions.
        holder.tvTitle.setText(layananList.get(position).getNama());
        holder.tvAddress.setText(layananList.get(position).getAlamat());

        Picasso.get()
                .load(layananList.get(position).getFoto())
                .into(holder.logoLayanan);

        // Both listeners put the same seven extras under the same keys. A key or value changed in
        // one must change in the other too. Otherwise the detail screen gets different data
        // depending on where the user tapped.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // so context is expected to be an Activity.
                Intent intent = new Intent(context, DetailTherapistActivity.class);
                // The ID goes through as the raw string from the API, not parsed to a number.
                intent.putExtra("ID", layananList.get(position).getId());
                intent.putExtra("Nama", layananList.get(position).getNama());
                intent.putExtra("Alamat", layananList.get(position).getAlamat());
                intent.putExtra("Hari", layananList.get(position).getHaripraktek());
                intent.putExtra("Jam", layananList.get(position).getJampraktek());
                intent.putExtra("Foto", layananList.get(position).getFoto());
                intent.putExtra("Phone", layananList.get(position).getPhone());
                context.startActivity(intent);
            }
        });

        holder.btnReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailTherapistActivity.class);
                intent.putExtra("ID", layananList.get(position).getId());
                intent.putExtra("Nama", layananList.get(position).getNama());
                intent.putExtra("Alamat", layananList.get(position).getAlamat());
                intent.putExtra("Hari", layananList.get(position).getHaripraktek());
                intent.putExtra("Jam", layananList.get(position).getJampraktek());
                intent.putExtra("Foto", layananList.get(position).getFoto());
                intent.putExtra("Phone", layananList.get(position).getPhone());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return layananList.size();
    }

    public class LayananViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoLayanan;
        private TextView tvTitle;
        private TextView tvAddress;
        private LinearLayout linearLayout;
        private Button btnReservation;

        public LayananViewHolder(@NonNull View itemView) {
            super(itemView);

            // view_therapist must contain all five ids; a missing one leaves a null field and the
            // bind throws.
            logoLayanan = itemView.findViewById(R.id.img_logo);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAddress = itemView.findViewById(R.id.tv_address);
            linearLayout = itemView.findViewById(R.id.linear_layanan);
            btnReservation = itemView.findViewById(R.id.btn_therapist);
        }
    }
}
