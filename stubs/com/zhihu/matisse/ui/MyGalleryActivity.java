// Stand-in for the gallery picker library's picker screen (not served by any registry here): lists the device's
// images by folder, lets the user tick up to GallerySpec.maxSelectable of them and returns them as the camera screen
// does: RESULT_OK with EXTRA_STREAM = Uri of a text file holding one image path per line.
package com.zhihu.matisse.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import albums.AlbumSelection;
import gallery.AlbumEntry;
import gallery.GallerySpec;
import mime.ImageMimeType;

public class MyGalleryActivity extends AppCompatActivity {
    // H, Z, a0 and Z(album) are the member names the album-load runnable (TaggedRunnable) calls.
    public final AlbumSelection H = new AlbumSelection();
    public ListView Z;
    public ListView imageList;
    public TextView doneButton;
    public final List<AlbumEntry> albums = new ArrayList<>();
    public final List<String> imagePaths = new ArrayList<>();
    private final GallerySpec spec = GallerySpec.Holder.instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Z = new ListView(this);
        imageList = new ListView(this);
        imageList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        doneButton = new TextView(this);
        doneButton.setText(android.R.string.ok);
        doneButton.setPadding(40, 40, 40, 40);
        doneButton.setEnabled(false);
        root.addView(Z, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(imageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 3f));
        root.addView(doneButton);
        setContentView(root);

        albums.add(new AlbumEntry(null, "All"));
        try (Cursor cursor = queryImages(null)) {
            List<String> seen = new ArrayList<>();
            while (cursor != null && cursor.moveToNext()) {
                AlbumEntry entry = AlbumEntry.fromCursor(cursor);
                if (entry.bucketId != null && !seen.contains(entry.bucketId)) {
                    seen.add(entry.bucketId);
                    albums.add(entry);
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (AlbumEntry album : albums) {
            names.add(album.name);
        }
        Z.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        Z.setOnItemClickListener((parent, view, position, id) -> {
            a0(this, position);
            Z(albums.get(position));
        });
        imageList.setOnItemClickListener((parent, view, position, id) -> {
            if (imageList.getCheckedItemCount() > spec.maxSelectable) {
                imageList.setItemChecked(position, false);
                Toast.makeText(this, "Max " + spec.maxSelectable, Toast.LENGTH_SHORT).show();
            }
            doneButton.setEnabled(imageList.getCheckedItemCount() > 0);
            ((ArrayAdapter<?>) imageList.getAdapter()).notifyDataSetChanged();
        });
        doneButton.setOnClickListener(v -> returnChosen());
        a0(this, H.position);
        Z(albums.get(H.position));
    }

    public void a0(Context context, int position) {
        H.position = position;
        Z.setItemChecked(position, true);
    }

    public void Z(AlbumEntry album) {
        imagePaths.clear();
        try (Cursor cursor = queryImages(album.bucketId)) {
            while (cursor != null && cursor.moveToNext()) {
                imagePaths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
            }
        }
        imageList.clearChoices();
        doneButton.setEnabled(false);
        // In this stub images are list rows of a thumbnail and a file name, and the spec's
        // countable and maxOriginalSize are never read, unlike the library's picker, which shows a
        // grid with optional numbered checks and an original-size limit.
        imageList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, imagePaths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : null;
                if (row == null) {
                    row = new LinearLayout(getContext());
                    row.addView(new ImageView(getContext()), new LinearLayout.LayoutParams(spec.gridExpectedSize / 2 + 1, spec.gridExpectedSize / 2 + 1));
                    row.addView(super.getView(position, null, row), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
                String path = imagePaths.get(position);
                ((CheckedTextView) row.getChildAt(1)).setText(new File(path).getName());
                ((CheckedTextView) row.getChildAt(1)).setChecked(imageList.isItemChecked(position));
                if (spec.imageEngine != null) {
                    spec.imageEngine.loadThumbnail(getContext(), (int) (spec.gridExpectedSize * spec.thumbnailScale) + 1,
                            (ImageView) row.getChildAt(0), path);
                }
                return row;
            }
        });
    }

    private Cursor queryImages(String bucketId) {
        StringBuilder selection = new StringBuilder();
        List<String> args = new ArrayList<>();
        if (spec.mimeTypes != null && !spec.mimeTypes.isEmpty()) {
            selection.append(MediaStore.Images.Media.MIME_TYPE).append(" IN (");
            for (ImageMimeType type : spec.mimeTypes) {
                selection.append(args.isEmpty() ? "?" : ",?");
                args.add(type.mimeType);
            }
            selection.append(")");
        }
        if (bucketId != null) {
            selection.append(selection.length() > 0 ? " AND " : "").append(MediaStore.Images.Media.BUCKET_ID).append("=?");
            args.add(bucketId);
        }
        return getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                selection.length() > 0 ? selection.toString() : null, args.toArray(new String[0]),
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    private void returnChosen() {
        SparseBooleanArray checked = imageList.getCheckedItemPositions();
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < imagePaths.size(); i++) {
            if (checked.get(i)) {
                lines.append(imagePaths.get(i)).append('\n');
            }
        }
        File dir = new File(getFilesDir(), "Docs Reader/.pics");
        dir.mkdirs();
        File list = new File(dir, "gallery_" + System.currentTimeMillis() + ".txt");
        try (FileWriter writer = new FileWriter(list)) {
            writer.write(lines.toString());
        } catch (IOException e) {
            Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            return;
        }
        // This stub returns one file Uri whose text lists the chosen paths, unlike the library's
        // picker, which returns the chosen Uris and paths as list extras of the result Intent.
        setResult(RESULT_OK, new Intent().putExtra(Intent.EXTRA_STREAM, Uri.fromFile(list)));
        finish();
    }
}
