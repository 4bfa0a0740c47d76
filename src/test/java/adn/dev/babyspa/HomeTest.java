package adn.dev.babyspa;

import static adn.dev.babyspa.TestSupport.row;
import static adn.dev.babyspa.TestSupport.waitForImage;
import static adn.dev.babyspa.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String[][] THERAPISTS = {
            {"Bidan Siti Aminah", "Jl. Dago No. 12, Bandung"},
            {"Bidan Rina Marlina", "Jl. Riau No. 5, Bandung"},
            {"Bidan Dewi Lestari", "Jl. Kemang Raya No. 8, Jakarta"},
            {"Bidan Nur Hasanah", "Jl. Cikini No. 21, Jakarta"},
            {"Bidan Ayu Wulandari", "Jl. Darmo No. 3, Surabaya"}};

    private HomeActivity home;
    private RecyclerView list;

    @Before
    public void openHome() throws Exception {
        TestSupport.startApp();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = home.findViewById(R.id.rc_therapist);
        waitUntil(() -> list.getAdapter() != null);
    }

    @Test
    public void listsEveryTherapistUnderOneBannerPagePerBanner() throws Exception {
        assertEquals(THERAPISTS.length, list.getAdapter().getItemCount());
        for (int i = 0; i < THERAPISTS.length; i++) {
            View row = row(list, i);
            assertEquals(THERAPISTS[i][0], ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(THERAPISTS[i][1], ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
            waitForImage(row.findViewById(R.id.img_logo));
        }

        ViewPager2 pager = home.findViewById(R.id.banner_view_pager);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            ImageView image = pages.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.banner_image_view);
            waitForImage(image);
        }
    }

    @Test
    public void searchHidesBannersAndKeepsOnlyThatTownOrShowsTheError() throws Exception {
        RecyclerView.Adapter<?> all = list.getAdapter();
        EditText search = home.findViewById(R.id.edt_search);
        search.setText("bandung");
        assertEquals(View.GONE, home.findViewById(R.id.linear_banners).getVisibility());
        waitUntil(() -> list.getAdapter() != all);
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(((TextView) row(list, i).findViewById(R.id.tv_address)).getText().toString().endsWith("Bandung"));
        }

        TextView error = home.findViewById(R.id.tv_error);
        search.setText("Medan");
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
