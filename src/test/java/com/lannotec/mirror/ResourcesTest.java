package com.lannotec.mirror;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;

/** R.java is checked in: every id it names must be that very resource in the packaged res/. */
public class ResourcesTest extends GameTest {

	@Test
	public void everyIdOfRNamesItsOwnResource() throws Exception {
		Resources res = context.getResources();
		for (Class<?> type : R.class.getDeclaredClasses()) {
			String name = type.getSimpleName();
			if (name.equals("attr") || name.equals("styleable")) {
				continue;
			}
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				assertEquals(name + "." + field.getName(), name + "." + field.getName(),
						res.getResourceTypeName(id) + "." + res.getResourceEntryName(id));
			}
		}
	}
}
