/*
 * Checks the relative-age labels of files and file groups. Ages run from "just now" through
 * minutes, hours and days to a plain date, where an item adds the time of day and a group shows
 * only the date.
 */
package app.files;

import static org.junit.Assert.assertEquals;

import com.base.common.util.DateUtils;

import org.junit.Test;

import app.clean.model.FileGroup;

/**
 * The age buckets of FileItem.getTimeAgo and FileGroup.getRelativeTime.
 */
public class TimeAgoTest {
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * Builds either a FileGroup or a FileItem at that time, so the same bucket checks run on both.
     */
    private static String at(long time, boolean group) {
        if (group) {
            FileGroup fileGroup = new FileGroup();
            fileGroup.setTimestamp(time);
            return fileGroup.getRelativeTime();
        }
        FileItem item = new FileItem();
        item.setDateModified(time);
        return item.getTimeAgo();
    }

    @Test
    public void agesFallIntoMinuteHourAndDayBucketsThenDates() {
        long now = System.currentTimeMillis();
        for (boolean group : new boolean[]{false, true}) {
            assertEquals("刚刚", at(now - 30_000, group));
            assertEquals("1分钟前", at(now - 90_000, group));
            assertEquals("1小时前", at(now - 90 * MINUTE, group));
            // Just under 24 hours reads as 23 hours, so hours are rounded down.
            assertEquals("23小时前", at(now - 24 * HOUR + MINUTE, group));
            // 47 hours is still 1 day, so days are rounded down too.
            assertEquals("1天前", at(now - 47 * HOUR, group));
        }
        // At 72 hours the age buckets no longer apply; an item gives the full date and time, while
        // a group gives only the date.
        assertEquals(DateUtils.format(now - 72 * HOUR, "yyyy-MM-dd HH:mm:ss"), at(now - 72 * HOUR, false));
        assertEquals(DateUtils.format(now - 72 * HOUR, "yyyy-MM-dd"), at(now - 72 * HOUR, true));
        // A time in the future gets a group date, not a negative age.
        assertEquals(DateUtils.format(now + HOUR, "yyyy-MM-dd"), at(now + HOUR, true));
    }
}
