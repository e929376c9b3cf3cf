/*
 * Runs every scenario under Robolectric once for each app's MainActivity, with ShopServer
 * answering brand requests from a temporary data file. Background loads wait on a paused executor,
 * so a test can check the progress dialog first and then release the load with loadBrands. Because
 * ShopServer reads the file on each request, brands must be written before loadBrands runs.
 * Helpers tap drawer rows (choose), read the fragment in the container (section) and the brand
 * grid (grid). assertOpens follows a tap into the started Activitywebview.
 */
package com.beldavo.shoppingchaska;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cc.cloudist.acplibrary.ACProgressFlower;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import shop.ShopServer;

/** Each job of both apps, through their MainActivity, against the shop stand-in on a data file of its own. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ShoppingTest {
    /**
     * Home tile ids by brand index: tile i should open the i-th brand in the data file.
     */
    static final int[] TILES = {R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5,
            R.id.image6, R.id.image7, R.id.image8, R.id.image9};
    static Path data;

    /**
     * Each test runs once per class listed, and each run is named after its class.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> apps() {
        return Arrays.asList(new Object[][] {
                {com.app.dallyshopping.MainActivity.class}, {com.beldavo.shoppingchaska.MainActivity.class}});
    }

    final Class<? extends FragmentActivity> app;
    /**
     * Holds any AsyncTask background work until loadBrands calls runAll; each test instance gets
     * its own.
     */
    final PausedExecutorService executor = new PausedExecutorService();
    FragmentActivity activity;

    public ShoppingTest(Class<? extends FragmentActivity> app) {
        this.app = app;
    }

    @Before
    public void serve() throws Exception {
        // Null only before the first test; later tests reuse the running server and the same file.
        if (data == null) {
            data = Files.createTempDirectory("shop").resolve("brands.txt");
            ShopServer.start(data);
        }
        // Routes AsyncTask background work to this test's paused executor. Without it, the brand
        // request could finish before the progress dialog is checked.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    /**
     * Rewrites the data file with one name|link|image line per brand. No names leaves it empty,
     * which ShopServer answers with Success 0 and no posts.
     */
    static void brands(String... names) throws Exception {
        StringBuilder lines = new StringBuilder();
        for (String name : names) {
            lines.append(name).append('|').append(link(name)).append("|http://app.shop.example/images/x.png\n");
        }
        Files.write(data, lines.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Drops spaces and lowercases, so "Blue Bay" gives the host name bluebay followed by .example.
     */
    static String link(String name) {
        return "https://" + name.replace(" ", "").toLowerCase() + ".example/";
    }

    void start() {
        // setup takes the activity through create, start and resume, so onCreate's showSection(0)
        // has already put Home in place.
        activity = Robolectric.buildActivity(app).setup().get();
    }

    RecyclerView drawer() {
        return (RecyclerView) activity.findViewById(R.id.drawer_list);
    }

    void choose(int row) {
        // getChildAt counts attached rows, which match adapter positions while both rows are on
        // screen. commit is asynchronous, so idling the main looper lets the fragment swap happen.
        drawer().getChildAt(row).performClick();
        shadowOf(getMainLooper()).idle();
    }

    void loadBrands() {
        // runAll performs the held background work, including the request to ShopServer; the
        // results are posted to the main looper, which idle then drains.
        executor.runAll();
        shadowOf(getMainLooper()).idle();
    }

    String section() {
        // Class name of the fragment now in the container; throws NullPointerException if none has
        // been added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getName();
    }

    static int resource(Drawable drawable) {
        // The resource id the drawable was inflated from, so backgrounds and icons compare against
        // R.drawable ids.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** The last started activity is the app's Activitywebview for link, and it loads link. */
    @SuppressWarnings("unchecked")
    void assertOpens(String link) throws Exception {
        // Removes and returns one recorded started intent; with one tap between calls, it is the
        // intent that tap started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(app.getPackage().getName() + ".Activitywebview", intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("link"));
        Class<Activity> page = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // Launches the named activity with that same intent and takes its content root; the
        // WebView set as content is its first child.
        ViewGroup content = (ViewGroup) Robolectric.buildActivity(page, intent).setup().get().findViewById(android.R.id.content);
        assertEquals(link, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    void assertProgressDismissed() {
        // Index 0 is the first dialog shown in this test, which is the one Home opens at start.
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertTrue(progress instanceof ACProgressFlower);
        assertFalse(progress.isShowing());
    }

    List<String> grid() {
        GridView grid = (GridView) activity.findViewById(R.id.gridView1);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build each cell anew, and getCount follows the
            // current filter, so the names are what the grid shows right now.
            View cell = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) cell.findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void startsOnHomeAndChoosingARowShowsItsSection() throws Exception {
        // An empty data file is enough here, since only the drawer is checked.
        brands();
        start();
        assertEquals(app.getPackage().getName() + ".GiveFragment", section());
        // The selected row gets the select_menu_back drawable and the other row a white
        // ColorDrawable; the cast throws if the row has any other kind of drawable.
        assertEquals(R.drawable.select_menu_back, resource(drawer().getChildAt(0).getBackground()));
        assertEquals(Color.WHITE, ((ColorDrawable) drawer().getChildAt(1).getBackground()).getColor());

        choose(1);
        assertEquals(app.getPackage().getName() + ".AllBrandsFragment", section());
        assertEquals(Color.WHITE, ((ColorDrawable) drawer().getChildAt(0).getBackground()).getColor());
        assertEquals(R.drawable.select_menu_back, resource(drawer().getChildAt(1).getBackground()));

        // Going back to Home starts a new brand load, which loadBrands completes.
        choose(0);
        loadBrands();
        assertEquals(app.getPackage().getName() + ".GiveFragment", section());
    }

    @Test
    public void drawerRowsHaveTitleAndIconButPositionThreeOnlyATitle() throws Exception {
        brands();
        start();
        String[] titles = {"Home", "All brands"};
        int[] icons = {R.drawable.ic_home, R.drawable.ic_brands};
        for (int row = 0; row < 2; row++) {
            View view = drawer().getChildAt(row);
            assertEquals(titles[row], ((TextView) view.findViewById(R.id.title)).getText().toString());
            assertEquals(icons[row], resource(((ImageView) view.findViewById(R.id.rowIcon)).getDrawable()));
        }
        RecyclerView.Adapter<?> adapter = drawer().getAdapter();
        // Position 3 lies past the two items; the view type the adapter gives for it builds a row
        // with a title and no rowIcon.
        View third = adapter.createViewHolder(drawer(), adapter.getItemViewType(3)).itemView;
        assertTrue(third.findViewById(R.id.title) instanceof TextView);
        assertNull(third.findViewById(R.id.rowIcon));
    }

    @Test
    public void homeTilesOpenTheFirstNineBrands() throws Exception {
        String[] names = {"Brand 0", "Brand 1", "Brand 2", "Brand 3", "Brand 4", "Brand 5", "Brand 6", "Brand 7",
                "Brand 8", "Brand 9"};
        brands(names);
        start();
        // The executor still holds the request, so the progress dialog is up.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        loadBrands();
        assertProgressDismissed();
        // Ten brands but only nine tiles, so Brand 9 gets no tile.
        for (int i = 0; i < 9; i++) {
            activity.findViewById(TILES[i]).performClick();
            assertOpens(link(names[i]));
        }
    }

    @Test
    public void fewerThanNineBrandsFillTheFirstTilesAndTheRestKeepThePlaceholder() throws Exception {
        brands("Brand 0", "Brand 1", "Brand 2");
        start();
        loadBrands();
        assertProgressDismissed();
        for (int i = 0; i < 3; i++) {
            activity.findViewById(TILES[i]).performClick();
            assertOpens(link("Brand " + i));
        }
        for (int i = 3; i < 9; i++) {
            // Tiles past the third brand keep the default_image placeholder.
            assertEquals(R.drawable.default_image, resource(((ImageView) activity.findViewById(TILES[i])).getDrawable()));
        }
    }

    @Test
    public void allBrandsFilterByNameInAnyCaseAndOpenTheTappedBrand() throws Exception {
        brands("Red Rose", "Blue Bay", "Rosy Shoes");
        start();
        choose(1);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ACProgressFlower && progress.isShowing());
        EditText filter = (EditText) activity.findViewById(R.id.myFilter);
        // The filter is set before the brands arrive and still applies once they do. ROS matches
        // Red Rose and Rosy Shoes but not Blue Bay, in any case, and keeps data-file order.
        filter.setText("ROS");
        loadBrands();
        assertFalse(progress.isShowing());
        assertEquals(Arrays.asList("Red Rose", "Rosy Shoes"), grid());
        filter.setText("");
        assertEquals(Arrays.asList("Red Rose", "Blue Bay", "Rosy Shoes"), grid());

        filter.setText("ROS");
        assertEquals(Arrays.asList("Red Rose", "Rosy Shoes"), grid());
        GridView grid = (GridView) activity.findViewById(R.id.gridView1);
        // Position 1 of the filtered grid is Rosy Shoes, while in the full list it would be Blue
        // Bay, so the tap must map through the filtered list.
        grid.performItemClick(null, 1, 1);
        assertOpens(link("Rosy Shoes"));

        filter.setText("");
        assertEquals(Arrays.asList("Red Rose", "Blue Bay", "Rosy Shoes"), grid());
    }

    @Test
    public void aSuccessOtherThanOneLeavesTheGridEmpty() throws Exception {
        brands();
        start();
        choose(1);
        // With no lines, ShopServer answers Success 0 with no posts, and the grid ends up with no
        // cells.
        loadBrands();
        assertEquals(0, grid().size());
    }

    @Test
    public void noConnectionShowsAnAlertThatOkDismisses() throws Exception {
        brands("Red Rose");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, ConnectionDetector.isConnectingToInternet returns false.
        shadowOf(manager).setActiveNetworkInfo(null);
        start();
        choose(1);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof SweetAlertDialog);
        assertTrue(alert.isShowing());
        // title_text and content_text are the SweetAlertDialog's own text views.
        assertEquals("Oops...", ((TextView) alert.findViewById(R.id.title_text)).getText().toString());
        assertEquals("No internet connection!", ((TextView) alert.findViewById(R.id.content_text)).getText().toString());
        // confirm_button is the alert's OK button; idling the looper lets the dismissal finish
        // before the check.
        alert.findViewById(R.id.confirm_button).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }
}
