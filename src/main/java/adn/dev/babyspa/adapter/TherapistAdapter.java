/*
 * Lists therapists in a RecyclerView and opens their detail screen. Each row is inflated from
 * view_therapist, and binding fills the name and address text, loads the photo with Picasso and
 * attaches two click handlers. Both the row's LinearLayout and its reservation button start
 * DetailTherapistActivity with the same seven extras, taken from the Therapist at the bound
 * position and sent through the Context held from the constructor.
 */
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

public class TherapistAdapter extends RecyclerView.Adapter<TherapistAdapter.TherapistViewHolder> {
    /**
     * Used as the source of the detail Intent and to call startActivity from the click handlers.
     */
    private Context context;
    private List<Therapist> therapistList;

    public TherapistAdapter(Context context, List<Therapist> therapistList){
        this.context = context;
        this.therapistList = therapistList;
    }

    @NonNull
    @Override
    public TherapistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_therapist, parent, false);
        return new TherapistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TherapistViewHolder holder, final int position) {
        holder.tvTitle.setText(therapistList.get(position).getNama());
        holder.tvAddress.setText(therapistList.get(position).getAlamat());

        Picasso.get()
                .load(therapistList.get(position).getFoto())
                .into(holder.imgFoto);

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailTherapistActivity.class);
                // The extra keys are plain strings that the detail screen must read with exactly
                // the same spelling and case; for example, "Hari" carries getHaripraktek().
                intent.putExtra("ID", therapistList.get(position).getId());
                intent.putExtra("Nama", therapistList.get(position).getNama());
                intent.putExtra("Alamat", therapistList.get(position).getAlamat());
                intent.putExtra("Hari", therapistList.get(position).getHaripraktek());
                intent.putExtra("Jam", therapistList.get(position).getJampraktek());
                intent.putExtra("Foto", therapistList.get(position).getFoto());
                intent.putExtra("Phone", therapistList.get(position).getPhone());
                context.startActivity(intent);
            }
        });

        // The reservation button sends the same extras as the row click, so both routes open one
        // screen in the same state, and any change to the keys must be made in both handlers.
        holder.btnReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailTherapistActivity.class);
                intent.putExtra("ID", therapistList.get(position).getId());
                intent.putExtra("Nama", therapistList.get(position).getNama());
                intent.putExtra("Alamat", therapistList.get(position).getAlamat());
                intent.putExtra("Hari", therapistList.get(position).getHaripraktek());
                intent.putExtra("Jam", therapistList.get(position).getJampraktek());
                intent.putExtra("Foto", therapistList.get(position).getFoto());
                intent.putExtra("Phone", therapistList.get(position).getPhone());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the constructor's list by reference, so after changing it the adapter must be
        // notified before the rows update.
        return therapistList.size();
    }

    public class TherapistViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgFoto;
        private TextView tvTitle;
        private TextView tvAddress;
        private LinearLayout linearLayout;
        private Button btnReservation;

        public TherapistViewHolder(@NonNull View itemView) {
            super(itemView);

            imgFoto = itemView.findViewById(R.id.img_logo);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAddress = itemView.findViewById(R.id.tv_address);
            // The row click is attached to this LinearLayout rather than to itemView.
            linearLayout = itemView.findViewById(R.id.linear_layanan);
            btnReservation = itemView.findViewById(R.id.btn_therapist);
        }
    }
}
