/*
 * RecyclerView adapter that shows a child's photos as square cards, newest first, each labelled
 * with the child's age on the photo's date. The list is kept in order by Photo.compareTo, and each
 * sort is followed by a full data-set-changed notification posted to the supplied Handler rather
 * than issued inline. bindPhoto loads the image through the fragment and attaches fresh listeners
 * that send delete, edit, date and time actions back to the fragment; those listeners read the
 * package-visible fragment and birthDate fields. A date change updates the Photo in place and
 * queues a re-sort on the handler.
 */
package com.dorvarex.babyweeks.photo_adapter;

import org.joda.time.Duration;
import org.joda.time.LocalDateTime;
import org.joda.time.Period;

import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvarex.babyweeks.AppUtils;
import com.dorvarex.babyweeks.BabyDetailActivityFragment;

import java.util.Collections;
import java.util.List;

import lorriza.apps.babyweeks.R;

public class KidPhotoAdapter extends RecyclerView.Adapter<KidPhotoAdapter.PhotoViewHolder> {
    static final String TAG = KidPhotoAdapter.class.getName();
    private Handler handler;
    BabyDetailActivityFragment fragment;
    /**
     * The caller's list itself, not a copy: sorting, adding and removing change it in place. It is
     * a raw List, so any element that is not a Photo fails on the casts below.
     */
    private List photos;
    /**
     * Pixel width and height of each new card; setPhotoSize affects only holders created after the
     * call.
     */
    private int photoSize;
    private float cornerRadius;
    private String kidId;
    LocalDateTime birthDate;
    private int displayType;

    public KidPhotoAdapter(Handler handler, BabyDetailActivityFragment fragment, List photos, int photoSize,
                           float cornerRadius,
                           String kidId, LocalDateTime birthDate, int displayType) {
    Log.d(TAG, "Adapter started with " + photos.size() + " photos");
        this.photos = photos;
        this.handler=handler;
        this.photoSize = photoSize;
        this.fragment = fragment;
        this.cornerRadius = cornerRadius;
        this.kidId = kidId;
        this.birthDate = birthDate;
        this.displayType = displayType;

        // Sorting happens now, but the refresh runs only later when the handler processes the
        // posted runnable.
        sortAndNotify();
    }

    public void setPhotoSize(int photoSize) {
        this.photoSize = photoSize;
    }

    final void sortAndNotify() {
        // Raw sort through Photo.compareTo; a photo with a null date throws NullPointerException
        // here.
        Collections.sort(photos);
        // Posting defers notifyDataSetChanged until the handler's thread gets to it, after the
        // current call has returned.
        handler.post(new NotifyDataRunnable(this));
    }

    public void addPhoto(Photo photo){
        // Inserting at 0 and reporting that position first gives an immediate animation. If the
        // new photo is older than the current first one, the sort moves it, and the posted full
        // refresh then corrects the display.
        photos.add(0, photo);
        notifyItemInserted(0);
        sortAndNotify();
    }

    public void removePhoto(String fileName) {
        int index=-1;
        // Removing inside the for-each is followed by break, so the iterator is never advanced
        // after the change. Photo does not override equals, so indexOf finds this very element.
        // When no name matches, nothing changes and no notification is sent.
        for (Object obj : photos) {
            Photo photo=((Photo) obj);
            if (photo.fileName.equals(fileName)) {
                index = photos.indexOf(photo);
                photos.remove(index);
                notifyItemRemoved(index);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        return createPhotoViewHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        bindPhoto(holder, position);
    }

    /**
     * New listeners are attached on every bind because a recycled holder may now show a different
     * photo.
     */
    public void bindPhoto(final PhotoViewHolder holder, int position) {
        final Photo photo = (Photo) photos.get(position);
        fragment.loadImage(photo.fileName, holder.iv);
        holder.tv.setText(formatAge(photo.date));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, photo));
        holder.editButton.setOnClickListener(new EditClickListener(this, photo));
        holder.changeDateButton.setOnClickListener(new ChangeDateClickListener(this, photo, holder));
        holder.changeTimeButton.setOnClickListener(new ChangeTimeClickListener(this, photo));
    }

    /**
     * withDays changes only the days field, so both checks reduce to no years, no months and a
     * total duration under 48 or 24 hours. Years is tested before toStandardDuration, which cannot
     * convert a period containing years. Example: birth at 10:00 and photo at 15:30 the next day
     * gives 29.5 hours, so hours are shown but minutes are not; a photo taken 3 hours after birth
     * sets both flags.
     */
    public String formatAge(LocalDateTime photoDate) {
        boolean displayMinutes=false;
        boolean displayHours=false;
        final Period ageDiff = new Period(birthDate, photoDate);

            if (ageDiff.getMonths() == 0) {
                Period secondMax = ageDiff.withDays(2);
                if (secondMax.getYears() == 0 && secondMax.getMonths() == 0 && ageDiff.toStandardDuration().isShorterThan(new Duration(2*DateUtils.DAY_IN_MILLIS))) {
                    Log.d(TAG, "Display hours");
                    displayHours=true;
                }
                Period minimum = ageDiff.withDays(1);
                if (minimum.getYears() == 0 && minimum.getMonths() == 0 && ageDiff.toStandardDuration().isShorterThan(new Duration(DateUtils.DAY_IN_MILLIS))) {
                    Log.d(TAG, "Display minutes");
                    displayMinutes=true;
                }
            }


        // A formatter is built for each call from the two flags and prints the full period.
        return AppUtils.buildAgeFormatter(fragment.getActivity(), displayMinutes, displayHours).print(ageDiff);
    }

    /**
     * Matches by suffix, so a full path ending in the stored name counts, and the loop keeps going
     * so the last match wins. For example, "/a/b/x.jpg" matches the name "x.jpg". If nothing
     * matches, no notification is sent.
     */
    public void refreshPhoto(String fileName) {
        int index=-1;
        for (Object obj : photos) {
            Photo photo=((Photo) obj);
            int tempIndex = photos.indexOf(photo);
            index = fileName.endsWith(photo.fileName) ? tempIndex : index;
        }
        if (index > -1) {
            notifyItemChanged(index);
        }
    }

    /**
     * Every photo whose name matches exactly gets the new date. The re-sort is posted rather than
     * run, so positions stay unchanged until the handler runs it.
     */
    public void updatePhotoDate(String fileName, LocalDateTime newDate) {
        int index=-1;
        for (Object obj : photos) {
            Photo photo = ((Photo) obj);
            if (fileName.equals(photo.fileName)) {
                photo.date = newDate;
                index = photos.indexOf(photo);
            }
        }
        if (index > -1) {
            handler.post(new SortRunnable(this));
        }
    }

    public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card, parent, false);
        // Equal width and height make every card a photoSize square.
        view.getLayoutParams().width = photoSize;
        view.getLayoutParams().height = photoSize;
        ((CardView) view).setPreventCornerOverlap(false);
        ((CardView) view).setRadius(cornerRadius);
        return new PhotoViewHolder(view);
    }

    public String getKidId() {
        return kidId;
    }

    public LocalDateTime getBirthDate() {
        return birthDate;
    }

    public int getDisplayType() {
        return displayType;
    }

    /**
     * Its fields are filled by ButterKnife.inject in the constructor; the click listeners reach
     * them through package access.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.photo)
        protected ImageView iv;
        @InjectView(R.id.age)
        protected TextView tv;
        @InjectView(R.id.delete)
        protected ImageView deleteButton;
        @InjectView(R.id.edit)
        protected ImageView editButton;
        @InjectView(R.id.change_date)
        protected ImageView changeDateButton;
        @InjectView(R.id.change_time)
        protected ImageView changeTimeButton;

        public PhotoViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }
}
