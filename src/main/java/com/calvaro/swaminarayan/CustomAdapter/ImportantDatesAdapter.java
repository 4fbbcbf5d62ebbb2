/*
 * Lists festival dates and lets the user toggle a reminder for each one. getView shows each date
 * with its status colour and stores that colour in the alarm icon's tag, so the click handler can
 * tell whether a reminder already exists. Tapping a marked date deletes its database row; tapping
 * any other date goes to startAlarm, which refuses past dates, replaces the row and schedules a
 * ReminderService alarm. Both paths restart the ImportantDates screen and finish the current one
 * so the list is rebuilt with fresh statuses, which means the context must be an ImportantDates
 * activity.
 */
package com.calvaro.swaminarayan.CustomAdapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvaro.swaminarayan.CommonFiles.ReminderService;
import com.calvaro.swaminarayan.DataGetset.ImportantDateGetset;
import com.calvaro.swaminarayan.DatabaseHandler;
import com.calvaro.swaminarayan.ImportantDates;
import com.calvaro.swaminarayan.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ImportantDatesAdapter extends BaseAdapter {

    /**
     * Holds a row's views so a recycled row skips the findViewById lookups.
     */
    public class viewHolder {
        private TextView lbldates, lblpoonamdate;
        private ImageView imgalrm;
    }

    private int pos = 0;
    private LayoutInflater inflater;
    private Context ctx;
    private DatabaseHandler db;
    private ArrayList<ImportantDateGetset> arrDates;

    public ImportantDatesAdapter(Context ctx, ArrayList<ImportantDateGetset> arrDates) {
        this.ctx = ctx;
        this.arrDates = arrDates;
        // One database handler is shared by every row's click handler.
        this.db = new DatabaseHandler(this.ctx);
    }

    @Override
    public int getCount() {
        return arrDates.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the date entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View itemView = view;
        final viewHolder holder;
        if (itemView == null) {
            holder = new viewHolder();
            // Runs only when a fresh row is needed; recycled rows reuse the holder stored through
            // setTag.
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = inflater.inflate(R.layout.row_dates, viewGroup, false);
            holder.lbldates = (TextView) itemView.findViewById(R.id.lbldates);
            holder.lblpoonamdate = (TextView) itemView.findViewById(R.id.lblpoonamdate);
            holder.imgalrm = (ImageView) itemView.findViewById(R.id.imgdates);
            itemView.setTag(holder);
        } else {
            holder = (viewHolder) itemView.getTag();
        }
        holder.lblpoonamdate.setText("Date: "+arrDates.get(i).getDates());
        holder.lbldates.setText(arrDates.get(i).getPoonam()+"(" + arrDates.get(i).getFestival() + ")");
        // The tag carries the status colour string for the click handler, which compares it
        // against the reminder colour.
        holder.imgalrm.setTag(arrDates.get(i).getStatus());
        // The status must be a colour string that Color.parseColor accepts; any other text makes
        // it throw.
        holder.imgalrm.setColorFilter(Color.parseColor(arrDates.get(i).getStatus()));

        // A new listener is set on every bind, replacing the one left from whatever position this
        // recycled view showed before.
        holder.imgalrm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // this status colour marks a date that already has a reminder
                if (holder.imgalrm.getTag().equals("#e67e22")) {
                    db.deletePoonam(arrDates.get(i).getDates());
                    Toast.makeText(ctx, "Reminder Dismiss", Toast.LENGTH_LONG).show();
                    ctx.startActivity(new Intent(ctx, ImportantDates.class));
                    ((ImportantDates) ctx).finish();
                } else {
                    startAlarm(arrDates.get(i).getDates(), arrDates.get(i).getFestival(), arrDates.get(i).getPoonam());
                }

            }
        });
        return itemView;
    }

    private void startAlarm(String dates, String festival, String poonam) {
        // Dates are expected as day, month and four-digit year separated by dashes, the same shape
        // the substring steps below rely on.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date strDate = null;
        try {
            strDate = sdf.parse(dates);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parsed date means midnight at the start of that day, so compared with the current
        // instant today's own date already counts as past and is refused.
        if (new Date().after(strDate)) {
            Toast.makeText(ctx, "Alarm can not set on past date", Toast.LENGTH_LONG).show();
        } else {

            Calendar cal = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
            // Day, month and year are cut around the first and last dashes rather than read back
            // from strDate.
            String day = "" + dates.substring(0, dates.indexOf("-"));
            String month = "" + dates.substring(dates.indexOf("-") + 1, dates.lastIndexOf("-"));
            String year = "" + dates.substring(dates.lastIndexOf("-") + 1, dates.length());
            // Deleting before inserting keeps a single row per date when the same reminder is set
            // again.
            db.deletePoonam(dates);
            db.insertPoonam(poonam, festival, dates);
            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
            // Calendar months count from zero, so the month number from the string is reduced by
            // one.
            cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
            cal.set(Calendar.YEAR, Integer.parseInt(year));
            // The alarm is due at six in the morning on the chosen day; seconds are zeroed but
            // milliseconds keep the current time's value.
            cal.set(Calendar.HOUR_OF_DAY, 6);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            Toast.makeText(ctx, "Remnder is set, App will remained you on " + dates, Toast.LENGTH_LONG).show();
            AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
            long timewhen = cal.getTimeInMillis();
            Intent alrmIntent = new Intent(ctx, ReminderService.class);
            // The request code comes from the date, so each date keeps its own alarm and setting
            // the same date again replaces only that one.
            PendingIntent pendingIntent = PendingIntent.getService(ctx, dates.hashCode(),
                    alrmIntent, 0);
            // RTC uses wall-clock time and does not wake the device; the service starts once the
            // device is awake after that time.
            alarmManager.set(AlarmManager.RTC, timewhen, pendingIntent);
            // Restarting the screen reloads the list so the row shows its new status colour.
            ctx.startActivity(new Intent(ctx, ImportantDates.class));
            ((ImportantDates) ctx).finish();
        }

    }
}
