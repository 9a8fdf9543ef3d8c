/*
 * Shows kids as cards in a RecyclerView and keeps the backing list of KidInfo in step with it.
 * addKid, setThumbnail, removeKid, renameKid and setBirthDate only find the kid and post a task to
 * the handler. The task edits kids and sends the matching notify call when the handler runs it, in
 * posting order. bindKid fills a card with name, picture or icon, birth date, time and an age
 * string, and each card's clicks go through KidCardActions to the fragment's dialogs.
 */
package com.dorvarex.babyweeks.kids_adapter;

import org.joda.time.LocalDateTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.google.android.gms.drive.DriveId;
import com.dorvarex.babyweeks.AppUtils;
import com.dorvarex.babyweeks.MainActivityFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import lorriza.apps.babyweeks.R;

public class KidsAdapter
        extends RecyclerView.Adapter
{
    static final String TAG = KidsAdapter.class.getName();
    /**
     * Raw list of KidInfo, shared by reference with the caller and the posted tasks. It is sorted
     * once in the constructor and changed afterwards by the posted tasks.
     */
    ArrayList kids;
    /**
     * Every list change this adapter posts runs here, one after another.
     */
    private Handler handler;
    /**
     * Supplies the activity, the API client and the dialogs that the card actions open.
     */
    MainActivityFragment fragment;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindKid((KidsAdapter.KidCardViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createCardViewHolder(parent, viewType);
    }

    public int getItemCount()
    {
        return kids.size();
    }

    /**
     * Collections.sort sorts the passed list in place with KidInfo.compareTo, so the caller's list
     * is reordered too; every element must be a KidInfo.
     */
    public KidsAdapter(Handler handler, final ArrayList extractedKids, MainActivityFragment fragment)
    {
        this.kids = extractedKids;
        Collections.sort(this.kids);
        this.handler = handler;
        this.fragment = fragment;
    }


    /**
     * Replaces the last occurrence of regex, matched as plain text rather than as a pattern. For
     * example, ("a,b,c", ",", " &") gives "a,b &c", and text without it comes back unchanged.
     */
    public static String replaceLast(String text, String regex, String replacement) {
        String string;
        int index = text.lastIndexOf(regex);
        if (index > -1) {
            StringBuilder sb;
            sb = new StringBuilder();
            String sub = text.substring(0, index);
            sb.append(sub);
            sb.append(replacement);
            sub = text.substring(index + regex.length(),text.length());
            sb.append(sub);
            string = sb.toString();
        } else {
            string = text;
        }
        return string;
    }

    public void bindKid(KidsAdapter.KidCardViewHolder rvKidCard, int position)
    {
        Context context = rvKidCard.tv.getContext();
        Log.d(TAG, "In bind view holder: " + position);
        KidInfo kid = (KidInfo) kids.get(position);
        Log.d(TAG,"Kid name: " + kid.name);
        rvKidCard.tv.setText(AppUtils.getKidDisplayName(fragment.getActivity(), kid.name));
        // Holders are reused, so each branch sets the visibility of both image views. A null
        // thumbnailPath shows the icon chosen by iconId; otherwise the picture is loaded from the
        // path with in-memory caching.
        if(kid.thumbnailPath==null)
        {
            Log.d(TAG,"No thumbnail: " );
            rvKidCard.ivSmallKidPic.setVisibility(View.INVISIBLE);
            rvKidCard.ivSmallKidIcon.setVisibility(View.VISIBLE);
            Log.i(TAG,"Icon using:" + kid.iconId);
            rvKidCard.ivSmallKidIcon.setImageDrawable(AppUtils.getBabyIcon(fragment.getActivity(),kid.iconId));

        }
        else
        {
            Log.d(TAG,"Thumbnail: " + kid.thumbnailPath);
            rvKidCard.ivSmallKidIcon.setVisibility(View.INVISIBLE);
            rvKidCard.ivSmallKidPic.setVisibility(View.VISIBLE);
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .build();
            AppUtils.loadKidThumbnail(fragment.getActivity(),fragment.getApiClient(), kid.thumbnailPath, rvKidCard.ivSmallKidPic, options);
        }
        final String date = DateTimeFormat.mediumDate().withLocale(Locale.getDefault()).print(kid.birthDate);

        final String time;

        // Time uses the locale's short format when AppUtils.usesAmPm says the default locale uses
        // AM/PM, and a 24-hour HH:mm pattern otherwise.
        if(AppUtils.usesAmPm(Locale.getDefault()))
        {
            time=DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(kid.birthDate);
        }
        else
        {
            time=DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault()).print(kid.birthDate);
        }

        // Age runs from the birth date to the current local time. Only its years, months, weeks
        // and days parts are shown, so hours and minutes are dropped.
        Period age = new Period(kid.birthDate,new LocalDateTime());
        int years=age.getYears();
        int month=age.getMonths();
        int week=age.getWeeks();
        int day=age.getDays();

        String ageTxt="";


        // Each non-zero part adds its count and its plural word from resources, with ", " between
        // parts. An age below one day gives an empty string.
        if(years != 0)
        {
            ageTxt= years + " " + context.getResources().getQuantityString(R.plurals.year, years);
        }
        if(month != 0)
        {
            if(ageTxt.length() > 0)
            {
                ageTxt = ageTxt + ", ";
            }

            ageTxt= ageTxt + month + " " + context.getResources().getQuantityString(R.plurals.month, month);
        }

        if(week != 0)
        {
            if(ageTxt.length() > 0)
            {
                ageTxt = ageTxt + ", ";
            }
            ageTxt= ageTxt + week + " " + context.getResources().getQuantityString(R.plurals.week, week);
        }

        if(day != 0)
        {
            if(ageTxt.length() > 0)
            {
                ageTxt = ageTxt + ", ";
            }
            ageTxt= ageTxt + day + " " + context.getResources().getQuantityString(R.plurals.day, day);
        }

        // Turns the last separator into an ampersand, so parts A, B and C read "A, B & C". A
        // single part has no comma and stays as is.
        ageTxt = replaceLast(ageTxt, ",", " &");

        rvKidCard.ageTextView.setText(ageTxt);
        rvKidCard.timeTextView.setText(time);
        rvKidCard.dateTextView.setText(date);

    }

    public KidsAdapter.KidCardViewHolder createCardViewHolder(ViewGroup parent, int viewType)
    {
        final View view;
        // The kidcard layout's root must be a CardView, since it is cast to one to switch off
        // preventCornerOverlap. Each holder gets its own KidCardActions bound to this adapter.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kidcard, parent, false);

        ((CardView)view).setPreventCornerOverlap(false);

        KidsAdapter.KidCardViewHolder holder = new KidsAdapter.KidCardViewHolder(view,new KidCardActions(this));
        return holder;
    }

    public void addKid(final KidInfo kidToAdd)
    {
        // The insert happens later on the handler, so the kid is not yet in kids when this
        // returns.
        handler.post(new InsertKidTask(this,kidToAdd));
    }

    public void setThumbnail(DriveId driveId, String path)
    {
        // Starts at -1 and is filled with the kid's index by ThumbnailUpdateTask when it runs. No
        // task is posted if no kid has the DriveId.
        final int[] position = {-1};

        for(KidInfo kid:(ArrayList<KidInfo>)kids)
        {
            if(kid.driveId.equals(driveId))
            {
                handler.post(new ThumbnailUpdateTask(this,kid,path,position));
                break;
            }
        }
    }

    /**
     * The index is looked up when the removal runs, so changes posted in between cannot
     * shift it. An unknown kid gives -1, which makes the removal throw.
     */
    public void removeKid(KidInfo kidToRemove)
    {
        Log.d(KidsAdapter.TAG, "In remove KidsInfo " + kidToRemove.name);

        handler.post(new RemoveKidTask(this,kidToRemove));

    }

    /**
     * Only the first kid with a matching DriveId is removed; with no match nothing is posted.
     */
    public void removeKidById(final DriveId driveId)
    {
        Log.d(KidsAdapter.TAG, "In remove: " + driveId);
        for(KidInfo kid:(ArrayList<KidInfo>)kids)
        {
            if(kid.driveId.equals(driveId))
            {
                removeKid(kid);
                break;
            }
        }
    }

    public void renameKid(final DriveId driveId, final String newName)
    {
        // The lookup by DriveId and the reorder happen when the task runs, and an unknown id
        // throws there.
        handler.post(new RenameKidTask(this,driveId,newName));
    }


    public void setBirthDate(Handler handler, DriveId mKidDriveId, LocalDateTime birthDate)
    {
        int position;
        for(KidInfo kid:(ArrayList<KidInfo>)kids)
        {
            // Unlike removal, the index is taken now, so the task redraws this index even if the
            // list changed before it runs. The loop stops at the first match.
            position = kids.indexOf(kid);
            if(kid.driveId.equals(mKidDriveId))
            {
                this.handler.post(new BirthDateUpdateTask(this,kid,birthDate,position));

                break;
            }
        }
    }


    /**
     * Holds one card's views, injected by ButterKnife, and routes clicks on the card and its
     * buttons to a KidCardListener with the card's layout position.
     */
    public static class KidCardViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener
    {
        @InjectView(R.id.smallKidIcon)
        protected ImageView ivSmallKidIcon;

        @InjectView(R.id.smallKidPic)
        protected ImageView ivSmallKidPic;

        @InjectView(R.id.deleteButton)
        protected ImageView deleteIv;

        @InjectView(R.id.buttonRename)
        protected Button renameButton;

        @InjectView(R.id.nameField)
        protected TextView tv;

        @InjectView(R.id.dateButton)
        protected ImageView changeDateButton;

        @InjectView(R.id.timeButton)
        protected ImageView changeTimeButton;

        @InjectView(R.id.dateTextView)
        protected TextView dateTextView;

        @InjectView(R.id.timeTextView)
        protected TextView timeTextView;

        @InjectView(R.id.textViewAge)
        protected TextView ageTextView;


        KidCardListener listener;

        public KidCardViewHolder(View itemView, KidCardListener listener)
        {
            super(itemView);
            this.listener = listener;
            // Injection must come before the listener setup below, which uses the injected fields.
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
            deleteIv.setOnClickListener(this);
            renameButton.setOnClickListener(this);
            changeDateButton.setOnClickListener(this);
            changeTimeButton.setOnClickListener(this);
            dateTextView.setOnClickListener(this);
            timeTextView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // Delete, rename, the date button or text, and the time button or text each map to
            // their own callback. Any other id, such as the card itself, opens the kid.
            if (v.getId() == R.id.deleteButton)
            {
                listener.deleteKid(getLayoutPosition());
            } else
                if (v.getId() == R.id.buttonRename)
                {
                    listener.renameKid(getLayoutPosition());
                } else
                {
                    if (   v.getId() == R.id.dateButton
                        || v.getId() == R.id.dateTextView)
                    {
                        listener.editBirthDate(getLayoutPosition());
                    }
                    else
                        if (   v.getId() == R.id.timeButton
                            || v.getId() == R.id.timeTextView)
                        {
                            listener.editTime(getLayoutPosition());
                        }
                        else
                        {
                            listener.openKid(getLayoutPosition());
                        }
                }
        }
    }
}
