/*
 * Runs a substring search over tbl_word and maps each row to a QueryWordEntity. The query is bound
 * into a pooled statement, then CoroutinesRoom runs the read on Room's query executor and resumes
 * the caller's coroutine with the list.
 */
package com.dalnelor.aksharam.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class WordDaoImpl implements WordDao {
	private final RoomDatabase __db;
	public WordDaoImpl(RoomDatabase db) {
		this.__db = db;
	}
	@Override
	public Object search(final String query, Continuation<? super List<QueryWordEntity>> continuation) throws Throwable {
		// The pattern wraps the query in wildcards, so "cat" matches "concatenate"; a NULL binding
		// makes the LIKE yield NULL and return no rows, and any % or _ inside the query also acts
		// as a wildcard.
		final String _sql = "SELECT tbl_word.* FROM tbl_word WHERE tbl_word.eng LIKE '%'||?" +
				" || '%' ORDER BY tbl_word.eng";
		// One bind slot; the statement comes from Room's pool and is handed back by release in the
		// finally block.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (query == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, query);
		}

		return CoroutinesRoom.execute(__db, false, new Callable<List<QueryWordEntity>>() {
			@Override
			public List<QueryWordEntity> call() {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
					final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
					final int _cursorIndexOfMal = CursorUtil.getColumnIndexOrThrow(_cursor, "mal");

					// The cursor count only sizes the list; rows are added in the order the SQL
					// sorted them.
					final List<QueryWordEntity> _result = new ArrayList<QueryWordEntity>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final QueryWordEntity _item;
						final int id;
						id = _cursor.getInt(_cursorIndexOfId);
						final String eng;
						eng = _cursor.getString(_cursorIndexOfEng);
						final String pos;
						pos = _cursor.getString(_cursorIndexOfPos);
						final String mal;
						mal = _cursor.getString(_cursorIndexOfMal);
						_item = new QueryWordEntity(id,eng,pos,mal);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
					_statement.release();
				}
			}
		}, continuation);
	}
}
