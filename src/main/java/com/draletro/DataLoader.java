package com.draletro;

import android.content.Context;
import android.support.v4.a.a;

import java.util.List;

/**
 * Loader that caches the last list it loaded and clears lists it drops, so a released result
 * should not be reused by callers.
 */
public abstract class DataLoader extends a {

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
		if(h()){
			if(list != null)list.clear();
			return;
		}
		List oldList = data;
		data = list;
		if(f()){ super.b(list); }
		// The previous list is cleared only when it is a different object. Redelivering the cached
		// list through j() must not wipe it.
		if(oldList != null && oldList != list && oldList.size() > 0){ oldList.clear(); }
	}

	// loader started: hand out cached data, reload if needed
	@Override
	protected void j(){
		if(data != null){ setData(data); }
		// Forces a reload when content changed while the loader was stopped, or when nothing is
		// cached yet.
		if(r() || data == null){ k(); }
	}

	// loader stopped
	@Override
	protected void m(){ b(); }

	public void clearList(List list){
		if(list != null && list.size() > 0){ list.clear(); }
	}

	// releases a result that is no longer needed
	@Override
	public void a(Object o){ clearList((List)o); }

	// delivers a loaded result
	@Override
	public void b(Object o){ setData((List)o); }

	// loader reset: stop and drop the cached data
	@Override
	protected void q(){
		super.q();
		m();
		// The cached list is emptied before it is dropped, so any holder of that reference will
		// see it empty.
		if(data != null && data.size() > 0){ data.clear(); }
		data = null;
	}

	// background load
	@Override
	public Object d(){ return loadList(); }

}
