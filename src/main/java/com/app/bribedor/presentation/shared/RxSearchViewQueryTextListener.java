package com.app.bribedor.presentation.shared;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;

/**
 * Turns the query text of a SearchView into a stream. Both typed changes and submits are emitted;
 * nothing is emitted on subscribe.
 */
public class RxSearchViewQueryTextListener {

    private RxSearchViewQueryTextListener() {
    }

    public static Observable<String> fromView(SearchView searchView) {
        return Observable.create(emitter -> {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    emitter.onNext(query);
                    // false lets the SearchView hide the keyboard as usual
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    emitter.onNext(newText);
                    return true;
                }
            });
            emitter.setCancellable(() -> searchView.setOnQueryTextListener(null));
        });
    }
}
