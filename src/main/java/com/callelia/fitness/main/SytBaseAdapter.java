/*
 * Base list adapter that holds a list and an inflater for subclasses, which supply getView; a null
 * list behaves as empty.
 */
package com.callelia.fitness.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract  class SytBaseAdapter<T> extends BaseAdapter{

	protected Context ctx=null;
	protected BaseFragmentActivity activity;
	protected List<T> data;
	protected LayoutInflater mInflater;

	public SytBaseAdapter(BaseFragmentActivity context,List<T> data){
		super();
		this.data=data;
		this.ctx=context;
		this.activity = context;
		this.mInflater = LayoutInflater.from(ctx);
	} 
	
	/**
	 * This constructor leaves activity null; only the BaseFragmentActivity constructor sets it.
	 */
	public SytBaseAdapter(Context context,List<T> data){
		super();
		this.data=data;
		this.ctx=context;
		this.mInflater= LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {
		return data==null? 0 : data.size();
	}

	@Override
	public T getItem(int position) {
		// Out-of-range positions return null, and so does any position while the list is null.
		return position> -1 && position < getCount() ? data.get(position) : null;
	}
	
	public List<T> getData() {
		// A null list yields a new empty list on each call; it is not stored in the adapter.
		return data == null ? new ArrayList<>() : data;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
}
