/*
 * Adapter that shows a list of folder, book and book-node elements, inflating one row layout per
 * element and caching its subviews in a ViewHolder. getView chooses each row's icon, subtitle,
 * folder stats, progress display and colours from the element's type code and from manage mode.
 * Manage mode is read from preferences in the constructor and read again whenever the data set is
 * reported changed, which both setItems and refresh do. Tapping a book row's icon opens the
 * download/remove dialog with that row's holder, so the holder can poll and show the queued
 * operation. refresh reloads every element from the database by id and type.
 */
package org.valnoria.ldssa.content;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldssa.GospelLibraryApplication;
import org.valnoria.ldssa.Preferences;
import org.valnoria.ldssa.R;
import org.valnoria.ldssa.service.MLDatabase;
import org.valnoria.ldssa.service.data.BaseElementData;
import org.valnoria.ldssa.service.data.BookData;
import org.valnoria.ldssa.service.data.BookNode;
import org.valnoria.ldssa.service.data.FolderData;
import org.valnoria.ldssa.service.utils.DownloadManager;
import org.valnoria.ldssa.service.utils.Status;

/**
 * Base adapter for the content listing.
 *
 */
public class ContentTierAdapter extends BaseAdapter {

    /**
     * Drawable ids for a row's icon: the disclosure arrow marks rows that lead further in, and the
     * download and remove icons mark books in manage mode.
     */
    public static final int DISCLOSURE = R.drawable.disclosure;

    public static final int DOWNLOAD_IMG = R.drawable.download;

    public static final int REMOVE_IMG = R.drawable.remove;

    public static final int EXPAND = R.drawable.expand;
    private static final String TAG = "ldssa.ContentTierAdapter";
    /**
     * The list is held by reference, so refresh overwrites the entries of whatever list the caller
     * passed to setItems.
     */
    List<BaseElementData> items = new ArrayList<BaseElementData>();
    Context context;
    LayoutInflater inflater;
    /**
     * The constructor replaces this default with the stored preference.
     */
    boolean isManageMode = true;
    /**
     * Title size applied on every bind; the detail, progress and folder-stats lines use this minus
     * 4, so 14 by default.
     */
    float prefTextSize = 18f;

    public ContentTierAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        isManageMode = Preferences.isManageMode(context);
        // Registered here so that the manage-mode flag follows the preference after every
        // notifyDataSetChanged, not only at construction.
        registerObserver();
    }

    private void registerObserver() {
        registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Runs on every notifyDataSetChanged, so a changed preference takes effect at the
                // next setItems or refresh.
                isManageMode = Preferences.isManageMode(context);
            }
        });
    }

    /**
     * Notifying makes the list redraw and also makes the observer re-read manage mode.
     */
    public void setItems(List<BaseElementData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<BaseElementData> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        if (items == null) {
            Log.e(TAG, "items list is null and shouldn't be");
        }
        if (items.get(pos) == null) {
            Log.e(TAG, "item at position " + pos + " is null and shouldn't be");
        }
        return items.get(pos).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        BaseElementData item = items.get(position);

        // Inflates only when no recycled row is offered; a recycled row reuses the holder stored
        // in its tag and skips the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder(context);
            convertView = inflater.inflate(R.layout.navigation_listing, null);

            holder.itemView = convertView.findViewById(R.id.navigation_listing);
            holder.title = (TextView) convertView.findViewById(R.id.item_title_no_image);
            holder.detail1 = (TextView) convertView.findViewById(R.id.item_detail_no_image);
            holder.progressView = convertView.findViewById(R.id.item_progress);
            holder.progressStatus = (TextView) convertView.findViewById(R.id.progress_status);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.item_progress_bar);
            holder.folderStats = (TextView) convertView.findViewById(R.id.item_folder_stats);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
            convertView.setTag(holder);

            final RelativeLayout tappableIconLayout = (RelativeLayout) convertView.findViewById(R.id.item_icon_tappable_container);
            // The listener reads the holder from the tag at click time, and bind updates the
            // holder's item, so a recycled row opens the dialog for the element it shows now, not
            // the one it was created for.
            tappableIconLayout.setTag(holder);
            tappableIconLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ViewHolder holder = (ViewHolder) v.getTag();
                    BaseElementData tempItem = holder.getItem();
                    // type 2: book
                    if (tempItem.getType() == 2) {
                        final BookData bookData = (BookData) tempItem;
                        // The holder is passed so that a queued request's status shows as progress
                        // in this row.
                        DownloadRemoveDialog.createDialog(context, bookData, holder, null).show();
                    }
                }
            });

            final ImageView imgButton = (ImageView) convertView.findViewById(R.id.item_icon);
            // The icon gets the same handler as its container, so a tap on either opens the
            // dialog.
            imgButton.setTag(holder);
            imgButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ViewHolder holder = (ViewHolder) v.getTag();
                    BaseElementData tempItem = holder.getItem();
                    // type 2: book
                    if (tempItem.getType() == 2) {
                        final BookData bookData = (BookData) tempItem;
                        DownloadRemoveDialog.createDialog(context, bookData, holder, null).show();
                    }
                }
            });

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set first so that click handlers and the holder's status polling see the element now
        // bound to this row.
        holder.setItem(item);
        holder.title.setText(item.getName());
        holder.setTextSize(prefTextSize);

        switch (item.getType()) {
            case 1: // folder
                if (isManageMode) {
                    holder.folderStats.setVisibility(View.VISIBLE);
                    holder.folderStats.setText(((FolderData) item).getFolderStatString(context));
                } else {
                    holder.folderStats.setVisibility(View.GONE);
                }
                holder.icon.setImageResource(DISCLOSURE);
                holder.detail1.setVisibility(View.GONE);
                // A null status hides the progress area, clearing anything a recycled row still
                // showed for its previous element.
                holder.setDownloadStatus(null);
                // Folders are always styled as present on the device.
                holder.updateStyles(true);
                break;
            case 2: // book
                final BookData bData = (BookData) item;
                boolean onDevice = bData.isOnDevice();
                DownloadManager manager = DownloadManager.getInstance(context);
                // The status is looked up by catalog id, so a download still running shows its
                // progress again when the row is rebuilt after scrolling.
                Status status = manager.getCurrentDownloadStatus(bData.getCatalogId());
                holder.setDownloadStatus(status);
                holder.folderStats.setVisibility(View.GONE);
                // In manage mode the icon follows isOnDevice: remove when the book is present,
                // download when it is not; otherwise the book shows the disclosure arrow.
                if (isManageMode) {
                    if (onDevice) {
                        holder.icon.setImageResource(REMOVE_IMG);
                    } else {
                        holder.icon.setImageResource(DOWNLOAD_IMG);
                    }
                } else {
                    holder.icon.setImageResource(DISCLOSURE);
                }
                holder.detail1.setVisibility(View.GONE);
                // A book not on the device gets the greyed style.
                holder.updateStyles(onDevice);
                break;
            case 3: // book node
                BookNode bookNode = (BookNode) item;
                holder.folderStats.setVisibility(View.GONE);
                holder.icon.setImageResource(DISCLOSURE);
                String subtitle = bookNode.getSubTitle();
                // The subtitle line appears only for a non-null, non-empty subtitle; otherwise it
                // is hidden so a recycled row drops its old text.
                if (subtitle != null && subtitle.length() > 0) {
                    holder.detail1.setText(subtitle);
                    holder.detail1.setVisibility(View.VISIBLE);
                } else {
                    holder.detail1.setVisibility(View.GONE);
                }
                holder.setDownloadStatus(null);
                holder.updateStyles(true);
                break;
            // An unknown type only logs, so apart from the title, text size and item, the row
            // keeps the state of whatever it showed before.
            default:
                Log.e(TAG, "Invalid Type in contentTierAdapater: " + item.getType());
                break;
        }
        return convertView;
    }

    /**
     * Refresh the items based on the current DB data.
     */
    public void refresh() {
        MLDatabase db = ((GospelLibraryApplication) context.getApplicationContext()).getMlDatabase();
        for (int i = 0; i < items.size(); i++) {
            BaseElementData item = items.get(i);
            // Each element is replaced by the object the database returns for its id and type; the
            // list keeps its size and order.
            BaseElementData newItem = db.queryBaseElementData(item.getId(), item.getType());
            items.set(i, newItem);
        }
        notifyDataSetChanged();
    }
}
