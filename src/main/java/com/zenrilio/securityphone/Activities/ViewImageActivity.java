/*
 * Displays one image file named by the "path" extra: its name as the title, its last-modified date
 * and time in two text views, and the picture loaded by Glide. The delete and options buttons hand
 * clicks to listeners that receive this activity. findMediaUri turns the file path into a
 * MediaStore content Uri, and deleteLauncher runs an IntentSender request whose result goes to
 * DeleteResultCallback.
 */
package com.zenrilio.securityphone.Activities;

import app.ui.ActionClickListener3;

import app.results.DeleteResultCallback;

import app.ui.textfield.ClickHandlerFive;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrilio.securityphone.R;
import com.bumptech.glide.Glide;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.listeners.ActivityActionListener;

public class ViewImageActivity extends BaseActivity {

    public static final int NO_VALUE = 0;

    public final ActivityResultLauncher<IntentSenderRequest> deleteLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), new DeleteResultCallback(3, this));

    public File imageFile;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_view_image);

        // The "path" extra must be present, because new File with a null path throws
        // NullPointerException.
        imageFile = new File(getIntent().getStringExtra("path"));

        ImageView backButton = findViewById(R.id.backButton);
        TextView titleText = findViewById(R.id.titleText);

        titleText.setText(imageFile.getName());

        backButton.setOnClickListener(new ActionClickListener3(7, this));

        ImageView optionsIcon = findViewById(R.id.optionsIcon);
        ImageView deleteButton = findViewById(R.id.deleteButton);

        deleteButton.setOnClickListener(new ClickHandlerFive(8, this));
        optionsIcon.setOnClickListener(new ActivityActionListener(this, 5));

        ImageView imageView = findViewById(R.id.imageView);

        // Locale.ENGLISH keeps the digits and the AM/PM marker the same under every device locale.
        // "hh" is the 12-hour field, so a file modified at 14:05 shows "02:05 PM".
        SimpleDateFormat time = new SimpleDateFormat("hh:mm aaa", Locale.ENGLISH);
        SimpleDateFormat date = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        // lastModified returns 0 for a missing file, so both texts then show the start of the
        // epoch.
        Date dateObject = new Date(imageFile.lastModified());
        TextView infoText = findViewById(R.id.infoText);
        TextView simSelectText = findViewById(R.id.simSelectText);
        // simSelectText receives the date part and infoText the time part, each inserted into its
        // own string resource.
        simSelectText.setText(getString(R.string.message_network, date.format(dateObject)));
        infoText.setText(getString(R.string.secure_vault_last_modified, time.format(dateObject)));

        // Glide loads the file off the main thread and ties the request to this activity's
        // lifecycle.
        Glide.with(this)
        .load(imageFile)
        .into(imageView);
    }

    /**
     * Queries the images collection for a row whose DATA column equals the file path, and builds
     * the content Uri from that row's _ID; it returns null when the cursor is null or empty.
     */
    public final Uri findMediaUri(File file) {
        ContentResolver contentResolver = getContentResolver();
        String[] projection = new String[] {MediaStore.MediaColumns._ID};

        Uri imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.MediaColumns.DATA + " = ?";
        String[] selectionArgs = new String[] {file.getPath()};

        Cursor cursor = contentResolver.query(imageCollection, projection, selection, selectionArgs, null);

        if (cursor != null && cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndexOrThrow(projection[0]);
            long id = cursor.getInt(idIndex);
            // The cursor is closed before returning on both paths, so no cursor stays open after
            // the lookup.
            cursor.close();

            // content://media/external/images/media/{id}
            return ContentUris.withAppendedId(imageCollection, id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // Null means MediaStore holds no image row for this exact path.
            return null;
        }
    }

    @Override public final void handleBackPress() {
        // Back closes the viewer and does nothing else.
        finish();
    }

}
