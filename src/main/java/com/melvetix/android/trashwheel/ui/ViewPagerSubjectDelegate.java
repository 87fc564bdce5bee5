/*
 * Registers a listener on the given pager at construction and relays each selected position
 * through a PublishSubject that subscribers observe.
 */
package com.melvetix.android.trashwheel.ui;

import android.support.v4.view.ViewPager;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Turns a ViewPager's page selections into a stream.
 */
public class ViewPagerSubjectDelegate {

    public static class OnPageSelectedEvent {
        private final int position;

        OnPageSelectedEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Never completed or errored here, so subscribers must unsubscribe themselves; the listener
     * added below is never removed.
     */
    private final PublishSubject<OnPageSelectedEvent> subject = PublishSubject.create();

    public ViewPagerSubjectDelegate(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Subscribers receive the event on the thread that reports the pager's selection,
                // unless they switch threads themselves.
                subject.onNext(new OnPageSelectedEvent(position));
            }
        });
    }

    /** Only selections made after subscribing. */
    public Observable<OnPageSelectedEvent> observeOnPageSelectedEvent() {
        return subject;
    }
}
