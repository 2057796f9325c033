/*
 * Declares one suspending word search that delivers matching rows through a continuation.
 */
package com.dalnelor.aksharam.db;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface WordDao {

	Object search(String query, Continuation<? super List<QueryWordEntity>> continuation) throws Throwable;

}
