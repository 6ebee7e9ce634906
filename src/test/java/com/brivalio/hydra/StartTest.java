/*
 * Checks that enabling writes config.yml and registers six checks that getCheck finds whatever the
 * letter case. It also checks that a disabled check stays silent until it is enabled again.
 */
package com.brivalio.hydra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brivalio.hydra.check.Check;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest extends HydraTest
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		start();
	}

	@Test
	public void enablesWithItsConfigAndChecks()
	{
		assertTrue(new File(folder.getRoot(), "plugins/Hydra/config.yml").isFile());
		assertEquals(6, Check.getChecks().size());
		for(String name : new String[] {"aimbot", "AIRJUMP", "BoatFly", "fly", "noSwing", "speed"})
		{
			assertNotNull(name, Check.getCheck(name));
		}

		Check.getCheck("speed").setEnabled(false);
		assertFalse(run("join Alice", "move Alice 0.5 64 3.5 ground").contains("Speed"));
		Check.getCheck("speed").setEnabled(true);
		// Alice was not set back while Speed was off, so this is again a 3-block step, from 3.5 to
		// 6.5.
		assertTrue(run("move Alice 0.5 64 6.5 ground").contains("[Console] [Hydra] Alice failed Speed (3 Blocks)"));
	}
}
