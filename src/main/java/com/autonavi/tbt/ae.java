/*
 * Pool callback: b untracks a task without cancelling it; a does nothing.
 */
package com.autonavi.tbt;

class ae implements af.a {
	
	final ad a;
	
    ae(ad executor) {
        this.a = executor;
    }
    
	@Override
	public void a(af task) {
	}

	@Override
	public void b(af task) {
		a.a(task, false);
	}

}
