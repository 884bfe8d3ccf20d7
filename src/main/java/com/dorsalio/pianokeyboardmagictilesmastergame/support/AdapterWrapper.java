/*
 * Joins the item lists of several MusicAdapter sections into one RecyclerView adapter. Each
 * section's index in the list serves as the view type. onCreateViewHolder uses it to inflate that
 * section's layout. onBindViewHolder uses it to turn the global position into a position inside
 * the section before passing the binding to that section's bind. Sections are read live through
 * getItems, so a change to a list shows only after a notify call on this adapter.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rows of every adapter given to addAdapter, one after the other.
 */
public class AdapterWrapper extends RecyclerView.Adapter<AdapterWrapper.Holder> {

    /**
     * The order of this list is the order of the sections on screen, and each section's index is
     * its view type.
     */
    private final List<MusicAdapter> adapters = new ArrayList<>();

    public void addAdapter(MusicAdapter adapter) {
        adapters.add(adapter);
        // Every row is rebound, not only the rows of the added section.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (MusicAdapter adapter : adapters)
            count += adapter.getItems().size();
        return count;
    }

    /** The view type is the index of the adapter that holds the row. */
    @Override
    public int getItemViewType(int position) {
        // Takes whole sections off the position until it falls inside one. With sections of 3 and
        // 5 rows, position 4 passes section 0 (4 >= 3) and becomes 1, and 1 < 5 stops the loop at
        // type 1. An empty section is always skipped, because any position is >= 0.
        int type = 0;
        while (position >= adapters.get(type).getItems().size())
            position -= adapters.get(type++).getItems().size();
        return type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // DataBindingUtil.inflate returns the layout's binding, so the layout must be a
        // data-binding layout for the cast in bind to hold.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), adapters.get(viewType).layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int type = holder.getItemViewType();
        // Subtracts the sizes of all earlier sections. With sections of 3 and 5 rows, global
        // position 4 in type 1 becomes local position 1.
        for (int i = 0; i < type; i++)
            position -= adapters.get(i).getItems().size();
        adapters.get(type).bind(holder.binding, position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Rows of one layout over a data list; a click on a view with a registered id goes to
     * onItemClick.
     */
    public abstract static class MusicAdapter<T, B extends ViewDataBinding> {

        /**
         * Package-visible so the wrapper can inflate this layout.
         */
        final int layout;
        private final List<T> items;
        /**
         * Ids of views inside a row that get a click listener on every bind. Each id has to exist
         * in the layout, or findViewById returns null for it.
         */
        private final List<Integer> clickIds = new ArrayList<>();

        public MusicAdapter(int layout, List<T> items) {
            this.layout = layout;
            this.items = items;
        }

        public List<T> getItems() {
            return items;
        }

        public void addClickId(int id) {
            clickIds.add(id);
        }

        @SuppressWarnings("unchecked")
        void bind(ViewDataBinding binding, final int position) {
            // An unchecked cast: B has to be the binding class the layout inflates to, or a
            // ClassCastException comes where b is first used as B.
            final B b = (B) binding;
            final T item = items.get(position);
            bindItem(b, item, position);
            for (int id : clickIds) {
                // Listeners are set again on each bind, replacing those from the row's previous
                // item, so a recycled row reports its current item and position.
                binding.getRoot().findViewById(id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v, b, item, position);
                    }
                });
            }
        }

        protected abstract void bindItem(B binding, T item, int position);

        protected abstract void onItemClick(View view, B binding, T item, int position);
    }
}
