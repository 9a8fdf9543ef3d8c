/*
 * Holds one kid's id, name, icon, birth date and thumbnail path, and orders kids by name for the
 * adapter list.
 */
package com.dorvarex.babyweeks.kids_adapter;

import org.joda.time.LocalDateTime;

import com.google.android.gms.drive.DriveId;
import com.dorvarex.babyweeks.AppUtils;

public class KidInfo
        implements Comparable
{
    public DriveId driveId;
    public String uniqueKey;
    public String name;
    public int iconId;
    public LocalDateTime birthDate;
    public String thumbnailPath;

    @Override
    public int compareTo(Object o)
    {
        return this.compareByName((KidInfo) o);
    }

    public KidInfo(String uniqueKey,String name,int iconId,String birthDateStr, DriveId driveId,String thumbnailUrl)
    {
        this.driveId = driveId;
        this.uniqueKey = uniqueKey;
        this.name = name;
        this.iconId = iconId;
        // The birth date string is parsed once here by AppUtils.parseLocalDateTime.
        birthDate = AppUtils.parseLocalDateTime(birthDateStr);
        thumbnailPath=thumbnailUrl;
    }

    public int compareByName(KidInfo k2)
    {
        // A kid named NO_NAME_SET sorts after others and ties with another unnamed kid. Otherwise
        // the name comparison is negated, so "B" against "A" gives -1 and "B" comes first.
        if("NO_NAME_SET".equals(name))
        {
            if("NO_NAME_SET".equals(k2.name))
            {
                return 0;
            }
            else
            {
                return 1;
            }
        }
        else
        {
            return -this.name.compareTo(k2.name);
        }
    }

}
