package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Section list entry that is either a header string or a wrapped NotificationModel.
 */
public class NotificationSection extends SectionEntity<NotificationModel> implements Comparable<NotificationSection> {


    public NotificationSection(boolean isHeader, String header) {
        super(isHeader, header);
    }


    /**
     * Headers compare ignoring case, while compareTo is case-sensitive, so two sections can be
     * equal yet compare non-zero. hashCode is not overridden to match. A null header sorts first,
     * and two sections without headers are equal when their wrapped items are equal.
     */
    @Override
    public boolean equals(Object obj) {

        if(obj == this)
            return true;

        if(!(obj instanceof NotificationSection))
            return false;

        NotificationSection obj1 = (NotificationSection) obj;

        if (this.header == null || obj1.header == null)
            return this.header == null && obj1.header == null
                    && (this.t == null ? obj1.t == null : this.t.equals(obj1.t));

        return (this.header.equalsIgnoreCase(obj1.header));
    }


    public NotificationSection(NotificationModel notificationModel) {
        super(notificationModel);
    }

    @Override
    public int compareTo(NotificationSection o) {
        if (this.header == null)
            return o.header == null ? 0 : -1;
        if (o.header == null)
            return 1;
        return this.header.compareTo(o.header);
    }
}
