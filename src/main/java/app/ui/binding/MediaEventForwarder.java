/*
 * Relays load events to dispatchers built from a parent kp2, after mapping each event's window
 * index and period ID through that parent. Each callback first calls shouldDispatch, which may
 * drop the event or replace the cached cq2 and sn2 dispatchers so they match the mapped window and
 * period. The event then goes to the cq2, with its media times mapped by adjustMediaTime. A second
 * constructor stores four layout views in the same fields for use as a view holder.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j5.cq2;
import j5.dq2;
import j5.e91;
import j5.kp2;
import j5.op2;
import j5.sn2;
import j5.tn2;
import j5.tp2;
import j5.wp2;

import java.io.IOException;

/** Forwards load events of a child source to the parent source's event dispatcher. */
public final  class MediaEventForwarder implements dq2,tn2 {

/**
 * Holds the local index, or a root layout in the view form, and is passed to every kp2 mapping
 * call.
 */
public final Object windowIndex;
public Object drmEventListener;
public Object mediaEventListener;
public final Object parent;
  public MediaEventForwarder(ConstraintLayout rootLayout, ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
	this.windowIndex = rootLayout;
	this.parent = textView;
	this.mediaEventListener = constraintLayout;
	this.drmEventListener = imageView;
  }
  /**
   * Starts both dispatchers at window 0 with no period. Each is replaced on the first event whose
   * mapped window or period differs.
   */
  public MediaEventForwarder(kp2 parentSource, Integer localIndex) {
    this.parent = parentSource;
    this.windowIndex = localIndex;
    this.mediaEventListener = new cq2(parentSource.c.c, 0, (wp2) null);
    this.drmEventListener = new sn2(parentSource.d.c, 0, (wp2) null);
  }

    /**
     * Returns false when the parent maps a non-null period to null, so the event is dropped; a
     * null period stays null and is still dispatched. Each dispatcher is rebuilt only when its
     * window or period changed. For example, a cached window 0 and a mapped window 2 give a new
     * cq2 and a new sn2.
     */
    public final boolean shouldDispatch(int windowIndex, wp2 mediaPeriodId) {
        wp2 mappedPeriodId;
        if (mediaPeriodId != null) {
            mappedPeriodId = ((kp2) this.parent).s(this.windowIndex, mediaPeriodId);
            if (mappedPeriodId == null) {
                return false;
            }
        } else {
            mappedPeriodId = null;
        }
        windowIndex = ((kp2) this.parent).q(windowIndex, this.windowIndex);
        if (((cq2) this.mediaEventListener).a != windowIndex || !e91.e(((cq2) this.mediaEventListener).b, mappedPeriodId)) {
            this.mediaEventListener = new cq2(((kp2) this.parent).c.c, windowIndex, mappedPeriodId);
        }
        if (((sn2) this.drmEventListener).a != windowIndex || !e91.e(((sn2) this.drmEventListener).b, mappedPeriodId)) {
            this.drmEventListener = new sn2(((kp2) this.parent).d.c, windowIndex, mappedPeriodId);
        }
        return true;
    }

    @Override
    public final void b(int windowIndex, wp2 mediaPeriodId, op2 loadEventInfo, tp2 mediaLoadData) {
        if (shouldDispatch(windowIndex, mediaPeriodId)) {
            ((cq2) this.mediaEventListener).e(loadEventInfo, adjustMediaTime(mediaLoadData));
        }
    }

    @Override
    public final void d(int windowIndex, wp2 mediaPeriodId, op2 loadEventInfo, tp2 mediaLoadData, IOException error, boolean wasCanceled) {
        if (shouldDispatch(windowIndex, mediaPeriodId)) {
            ((cq2) this.mediaEventListener).d(loadEventInfo, adjustMediaTime(mediaLoadData), error, wasCanceled);
        }
    }

    @Override
    public final void y(int windowIndex, wp2 mediaPeriodId, tp2 mediaLoadData) {
        if (shouldDispatch(windowIndex, mediaPeriodId)) {
            ((cq2) this.mediaEventListener).a(adjustMediaTime(mediaLoadData));
        }
    }

    @Override
    public final void a(int windowIndex, wp2 mediaPeriodId, op2 loadEventInfo, tp2 mediaLoadData) {
        if (shouldDispatch(windowIndex, mediaPeriodId)) {
            ((cq2) this.mediaEventListener).b(loadEventInfo, adjustMediaTime(mediaLoadData));
        }
    }

    @Override
    public final void x(int windowIndex, wp2 mediaPeriodId, op2 loadEventInfo, tp2 mediaLoadData) {
        if (shouldDispatch(windowIndex, mediaPeriodId)) {
            ((cq2) this.mediaEventListener).c(loadEventInfo, adjustMediaTime(mediaLoadData));
        }
    }

    /**
     * Maps the start and end times through the parent. If neither changes, the same object is
     * returned; otherwise a copy keeps fields a and b and uses the mapped times.
     */
    public final tp2 adjustMediaTime(tp2 mediaLoadData) {
        kp2 source = (kp2) this.parent;
        long startTime = mediaLoadData.c;
        startTime = source.r(startTime, this.windowIndex);
        long endTime = mediaLoadData.d;
        endTime = ((kp2) this.parent).r(endTime, this.windowIndex);
        if (startTime == mediaLoadData.c && endTime == mediaLoadData.d) {
            return mediaLoadData;
        }
        return new tp2(mediaLoadData.a, mediaLoadData.b, startTime, endTime);
    }
}
