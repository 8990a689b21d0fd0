/*
 * Presents a full-screen grid of stickers, grouped into categories that are picked from a
 * navigation drawer. On creation the shared StickerLibrary.itemRegistry is emptied, and the count
 * label shows its size against a limit of 9. The grid is then filled from StickerLibrary.itemList
 * after loadResourceIds and markSelected with the first set. Choosing a drawer category calls
 * markSelected with that category's id set and builds a new StickerAdapter. Listener classes reach
 * the drawer, the count label and the adapter through the static getters.
 */
package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.editor.three.game.DJPhotoEditor.R;

import unnamed.DoneClickListener;
import unnamed.DrawerOpenListener;
import unnamed.StickerAdapter;
import unnamed.StickerItemClickListener;
import unnamed.StickerLibrary;

public class ActivitySticker extends AppCompatActivity
implements NavigationView.OnNavigationItemSelectedListener {

    public StickerAdapter stickerAdapter;
    public GridView stickerGrid;
    public ImageView doneButton;
    public TextView selectedCountText;

    public DrawerLayout drawerLayout;
    public RelativeLayout drawerOpenButton;

    /**
     * Static accessors for code outside this class that holds an instance, such as the listeners
     * created here.
     */
    public static DrawerLayout getDrawerLayout(ActivitySticker sticker) {
        return sticker.drawerLayout;
    }

    public static TextView getSelectedCountText(ActivitySticker sticker) {
        return sticker.selectedCountText;
    }

    public static StickerAdapter getStickerAdapter(ActivitySticker sticker) {
        return sticker.stickerAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sticker);

        // Clearing first means each visit starts with no picked stickers, so the label reads 0/9.
        StickerLibrary.itemRegistry.clear();

        selectedCountText = (TextView) findViewById(R.id.tv_Stickers);
        selectedCountText.setText(StickerLibrary.itemRegistry.size() + "/9 Stickers Selected");

        doneButton = (ImageView) findViewById(R.id.iv_Done);
        doneButton.setOnClickListener(new DoneClickListener(this));

        // setupDrawer assigns drawerLayout, so it must run before the openDrawer call below.
        setupGridView();
        setupDrawer();

        drawerLayout.openDrawer(Gravity.LEFT);

    }

    public final void setupDrawer() {
        drawerOpenButton = (RelativeLayout) findViewById(R.id.iv_Drawer_Open);
        drawerOpenButton.setOnClickListener(new DrawerOpenListener(this));

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Builds a new adapter each time over the same StickerLibrary.itemList, so the grid shows
     * whatever markSelected last put there.
     */
    public final void bindStickerAdapter() {
        stickerAdapter = new StickerAdapter(this, StickerLibrary.itemList);
        stickerGrid.setAdapter(stickerAdapter);
    }

    public final void setupGridView() {
        // Resource ids are loaded before markSelected uses the first set.
        StickerLibrary.loadResourceIds();
        StickerLibrary.markSelected(StickerLibrary.firstSetIds);
        stickerGrid = (GridView) findViewById(R.id.gridStickerList);
        bindStickerAdapter();
        stickerGrid.setOnItemClickListener(new StickerItemClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; the activity goes back only when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each category id maps to one id set. An unmatched id changes nothing, but the drawer
        // still closes and the item is still reported as handled.
        int id = item.getItemId();
        if (id == R.id.category1) {
            StickerLibrary.markSelected(StickerLibrary.firstSetIds);
            bindStickerAdapter();
        } else if (id == R.id.category2) {
            StickerLibrary.markSelected(StickerLibrary.secondSetIds);
            bindStickerAdapter();
        } else if (id == R.id.category3) {
            StickerLibrary.markSelected(StickerLibrary.thirdSetIds);
            bindStickerAdapter();
        } else if (id == R.id.category4) {
            StickerLibrary.markSelected(StickerLibrary.fourthSetIds);
            bindStickerAdapter();
        } else if (id == R.id.category5) {
            StickerLibrary.markSelected(StickerLibrary.helloIds);
            bindStickerAdapter();
        } else if (id == R.id.category6) {
            StickerLibrary.markSelected(StickerLibrary.sampleIds);
            bindStickerAdapter();
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }
}
