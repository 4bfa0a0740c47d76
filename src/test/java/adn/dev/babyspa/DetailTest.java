package adn.dev.babyspa;

import static adn.dev.babyspa.TestSupport.row;
import static adn.dev.babyspa.TestSupport.waitForImage;
import static adn.dev.babyspa.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Before
    public void app() throws Exception {
        TestSupport.startApp();
    }

    /** The intent that tapping the therapist's row, or its button, on the home list starts. */
    private static Intent tapOnHome(int position, int target) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rc_therapist);
        waitUntil(() -> list.getAdapter() != null);
        row(list, position).findViewById(target).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailTherapistActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static DetailTherapistActivity open(Intent intent) throws Exception {
        DetailTherapistActivity detail = Robolectric.buildActivity(DetailTherapistActivity.class, intent).setup().get();
        waitUntil(() -> detail.findViewById(R.id.pb_layanan).getVisibility() == View.GONE);
        return detail;
    }

    private static String text(DetailTherapistActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static void reserve(DetailTherapistActivity detail, String name, String phone, String address, String note) {
        detail.findViewById(R.id.btn_show_dialog).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edt_fullname)).setText(name);
        ((EditText) form.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.edt_address)).setText(address);
        ((EditText) form.findViewById(R.id.edt_note)).setText(note);
        form.findViewById(R.id.btn_reservasi).performClick();
    }

    @Test
    public void rowAndButtonOpenTheTherapistWithDaysHoursServicesAndBack() throws Exception {
        assertEquals("3", tapOnHome(2, R.id.btn_therapist).getStringExtra("ID"));
        DetailTherapistActivity detail = open(tapOnHome(0, R.id.linear_layanan));

        assertEquals("Bidan Siti Aminah", text(detail, R.id.tv_f));
        assertEquals("Senin - Jumat", text(detail, R.id.tv_hari));
        assertEquals("08.00 - 15.00", text(detail, R.id.tv_jam));
        assertEquals("Jl. Dago No. 12, Bandung", text(detail, R.id.tv_alamat));
        waitForImage(detail.findViewById(R.id.img_therapist));
        RecyclerView services = detail.findViewById(R.id.rv_bidan);
        String[] expected = {"- Baby Spa", "- Pijat Bayi", "- Baby Gym"};
        assertEquals(expected.length, services.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) row(services, i)).getText().toString());
        }

        detail.findViewById(R.id.img_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void fullReservationIsKeptThenOpensWhatsAppAndCloses() throws Exception {
        DetailTherapistActivity detail = open(tapOnHome(1, R.id.btn_therapist));
        reserve(detail, "Ibu Rahma", "081299", "Jl. Melati 7, Bandung", "Sore & hujan");

        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        String url = chat.getDataString();
        assertTrue(url, url.startsWith("https://wa.me/6281234500002?text="));
        assertTrue(url, url.contains(Uri.encode("Ibu Rahma")) && url.contains(Uri.encode("Jl. Melati 7, Bandung"))
                && url.contains(Uri.encode("Sore & hujan")));
        assertTrue(detail.isFinishing());
        assertTrue(Files.readString(TestSupport.API_LOG.toPath()).contains(
                "reservasi therapist_id=2 fullname=Ibu Rahma phone=081299 address=Jl. Melati 7, Bandung note=Sore & hujan"));
    }

    @Test
    public void emptyNamePhoneOrAddressIsToldAndNothingIsSent() throws Exception {
        DetailTherapistActivity detail = open(tapOnHome(0, R.id.btn_therapist));
        String[][] forms = {
                {"", "0811", "Jl. Mawar 1", "Nama Lengkap tidak boleh kosong"},
                {"Ibu Kosong", "", "Jl. Mawar 1", "Nomer Handphone tidak boleh kosong"},
                {"Ibu Kosong", "0811", "", "Alamat Lengkap tidak boleh kosong"}};
        for (String[] form : forms) {
            reserve(detail, form[0], form[1], form[2], "");
            assertEquals(form[3], ShadowToast.getTextOfLatestToast());
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
        assertFalse(Files.readString(TestSupport.API_LOG.toPath()).contains("Ibu Kosong"));
    }

    @Test
    public void unknownTherapistShowsTheErrorAndARefusedReservationItsReason() throws Exception {
        Intent intent = tapOnHome(0, R.id.linear_layanan).putExtra("ID", "99");
        DetailTherapistActivity detail = open(intent);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_error).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rv_bidan).getVisibility());

        reserve(detail, "Ibu Salah", "0812", "Jl. Anggrek 2", "");
        waitUntil(() -> "Bad Request".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void withoutTheApiTheSpinnersStopAndEachScreenSaysSo() throws Exception {
        Intent intent = tapOnHome(0, R.id.btn_therapist);
        TestSupport.stopApi();
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            waitUntil(() -> home.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, home.findViewById(R.id.pb_layanan).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.rc_therapist).getVisibility());

            DetailTherapistActivity detail = open(intent);
            assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_error).getVisibility());
            reserve(detail, "Ibu Rahma", "081299", "Jl. Melati 7, Bandung", "");
            waitUntil(() -> "Reservasi gagal dikirim".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(detail.isFinishing());
        } finally {
            TestSupport.startApp();
        }
    }
}
