package com.draletro;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import java.util.List;

/**
 * Loader that caches the last list it loaded and clears lists it drops, so a released result
 * should not be reused by callers.
 */
public abstract class DataLoader extends AsyncTaskLoader {

	private List data;

	public DataLoader(Context context){
		super(context);
	}

	public List loadList(){
		return queryList();
	}

	protected abstract List queryList();

	public void setData(List list){
		// If the loader has been reset, the incoming list is not kept and is cleared right away.
		if(isReset()){
			if(list != null)list.clear();
			return;
		}
		List oldList = data;
		data = list;
		if(isStarted()){ super.deliverResult(list); }
		// The previous list is cleared only when it is a different object. Redelivering the cached
		// list through onStartLoading() must not wipe it.
		if(oldList != null && oldList != list && oldList.size() > 0){ oldList.clear(); }
	}

	// loader started: hand out cached data, reload if needed
	@Override
	protected void onStartLoading(){
		if(data != null){ setData(data); }
		// Forces a reload when content changed while the loader was stopped, or when nothing is
		// cached yet.
		if(takeContentChanged() || data == null){ forceLoad(); }
	}

	// loader stopped
	@Override
	protected void onStopLoading(){ cancelLoad(); }

	public void clearList(List list){
		if(list != null && list.size() > 0){ list.clear(); }
	}

	// releases a result that is no longer needed
	@Override
	public void onCanceled(Object o){ clearList((List)o); }

	// delivers a loaded result
	@Override
	public void deliverResult(Object o){ setData((List)o); }

	// loader reset: stop and drop the cached data
	@Override
	protected void onReset(){
		super.onReset();
		onStopLoading();
		// The cached list is emptied before it is dropped, so any holder of that reference will
		// see it empty.
		if(data != null && data.size() > 0){ data.clear(); }
		data = null;
	}

	// background load
	@Override
	public Object loadInBackground(){ return loadList(); }

}
