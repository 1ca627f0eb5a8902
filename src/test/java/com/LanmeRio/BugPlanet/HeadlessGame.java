/*
 * Drives MainGame one frame at a time on the headless backend, with mocked graphics, input and GL
 * installed into Gdx before create. Tests set touches and held keys on the shared Touchscreen,
 * then call frame. Each frame first runs the runnables posted to the application and then renders,
 * so work posted during one frame runs at the start of the next. Private fields are read by
 * reflection, and the constructor resets the Globals it knows so every test starts from the same
 * settings.
 */
package com.LanmeRio.BugPlanet;

import com.LanmeRio.BugPlanet.GamePages.GameBase;
import com.LanmeRio.BugPlanet.Sprites.SpriteX;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Runs MainGame as libGDX's Android backend runs it: create(), then render() once a frame with the
 * runnables posted to the application run between frames. libGDX's headless backend stands in for
 * the Android one; the classes below stand in for the screen, the GPU and the touchscreen.
 */
public class HeadlessGame {
	/**
	 * Portrait size; touch y is flipped against HEIGHT.
	 */
	public static final int WIDTH = 480, HEIGHT = 800;

	public final App app;
	public final Touchscreen input = new Touchscreen();
	public final MainGame game = new MainGame(null);

	/** The game started as Android starts it, run on to the menu; the save file holds saved, or is gone when null. */
	public static HeadlessGame startToMenu(String saved) throws Exception {
		// Deleting first keeps one test's progress out of the next.
		File file = new File(Globals.GameResultFile);
		file.delete();
		if (saved != null)
			java.nio.file.Files.write(file.toPath(), saved.getBytes());
		HeadlessGame g = new HeadlessGame();
		g.frame(); // the company page; loading is posted
		g.frame(); // loading runs, then the menu renders
		return g;
	}

	/** A fresh start of the app, with the settings a new process begins with. */
	public HeadlessGame() {
		Globals.InSuperManMode = false;
		Globals.CurrentSelectedPage = 0;
		Globals.GoToNextLevel = false;
		Globals.Weapon_NumberBullets = 1;
		Globals.Weapon_BulletInterval = 0.25f;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the backend from rendering on its own, so frames come only from
		// frame().
		config.updatesPerSecond = -1;
		app = new App(config);
		// These replace the mocks the backend installed and are set before create, so MainGame
		// sees them.
		Gdx.graphics = new Screen();
		Gdx.gl = Gdx.gl20 = gl();
		Gdx.input = input;
		game.create();
	}

	public void frame() {
		// Runnables run first, so anything posted during the previous render takes effect before
		// this frame.
		app.executeRunnables();
		game.render();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++)
			frame();
	}

	/** A finger down for one frame and lifted for the next, at world coordinates. */
	public void tap(float x, float y) {
		drag(x, y, x, y, 1);
	}

	/** A finger lands at the first point, moves in a straight line to the second over the frames, and lifts. */
	public void drag(float x, float y, float toX, float toY, int frames) {
		for (int i = 0; i < frames; i++) {
			// justTouched is true on the first frame only; touched is true on every frame of the
			// drag.
			input.justTouched = i == 0;
			input.touched = true;
			// Linear steps; Math.max keeps a one-frame drag from dividing by zero. For example, 5
			// frames from 422 to 442 give 422, 427, 432, 437, 442.
			input.x = Math.round(x + (toX - x) * i / Math.max(1, frames - 1));
			// World y runs up and screen y runs down, so a tap at world y 93 reports 707.
			input.y = Math.round(HEIGHT - (y + (toY - y) * i / Math.max(1, frames - 1)));
			frame();
		}
		// One more frame with the finger lifted, so a tap spans two frames.
		input.justTouched = input.touched = false;
		frame();
	}

	/**
	 * The key is released after the last frame, with no extra frame rendered.
	 */
	public void hold(int key, int frames) {
		input.keys.add(key);
		frames(frames);
		input.keys.remove(key);
	}

	/** The page MainGame shows: the menu, a level page, or null. */
	public Object page() {
		Object menu = get(game, "game_Menu");
		// The menu wins. Otherwise the current level page is returned, which can itself be null.
		return menu != null ? menu : get(game, "currentGamePage");
	}

	public GameBase level() {
		return (GameBase) page();
	}

	/** Walks me with the arrow keys toward the target, one key a frame, until done or out of frames. */
	public boolean walkTo(SpriteX target, int maxFrames, BooleanSupplier done) {
		for (int i = 0; i < maxFrames && !done.getAsBoolean(); i++) {
			// The offsets are read again on every step, because both sprites may move.
			float dx = target.CircleObject.x - level().meSprite.CircleObject.x;
			float dy = target.CircleObject.y - level().meSprite.CircleObject.y;
			input.keys.clear();
			// Horizontal first, then vertical. Within 2 on both axes no key is held that frame,
			// and done is checked again.
			if (Math.abs(dx) > 2)
				input.keys.add(dx < 0 ? Input.Keys.LEFT : Input.Keys.RIGHT);
			else if (Math.abs(dy) > 2)
				input.keys.add(dy < 0 ? Input.Keys.DOWN : Input.Keys.UP);
			frame();
		}
		// Keys are cleared so that later frames do not keep walking.
		input.keys.clear();
		return done.getAsBoolean();
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object owner, String name) {
		// Walks up the class chain, so fields declared in GameBase are found from a level page
		// subclass.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		// No class in the chain declares the field.
		throw new IllegalArgumentException(name);
	}

	/** Stands in for the Android application: posted runnables and exit. */
	public static class App extends HeadlessApplication {
		App(HeadlessApplicationConfiguration config) {
			// An empty listener: MainGame is driven by frame(), not by the backend.
			super(new ApplicationAdapter() {
			}, config);
		}

		public boolean isRunning() {
			// running becomes false when the application exits.
			return running;
		}
	}

	/** Stands in for the device screen: 480x800 portrait, 60 frames a second. */
	public static class Screen extends MockGraphics {
		@Override
		public int getWidth() {
			return WIDTH;
		}

		@Override
		public int getHeight() {
			return HEIGHT;
		}

		@Override
		public float getDeltaTime() {
			// A fixed delta makes every game timer exact in frames: 3 s is 180 frames.
			return 1 / 60f;
		}
	}

	/** Stands in for the touchscreen and keys; screen y runs down. */
	public static class Touchscreen extends MockInput {
		public boolean touched, justTouched;
		public int x, y;
		public final Set<Integer> keys = new HashSet<Integer>();

		@Override
		public boolean isTouched() {
			return touched;
		}

		@Override
		public boolean justTouched() {
			return justTouched;
		}

		@Override
		public int getX() {
			return x;
		}

		@Override
		public int getY() {
			return y;
		}

		@Override
		public boolean isKeyPressed(int key) {
			return keys.contains(key);
		}
	}

	/** Stands in for the GPU: every call does nothing, shaders compile and link, and new objects get a name. */
	static GL20 gl() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, (proxy, method, args) -> {
			// Writing 1 into the status buffer reports a successful shader compile or program
			// link.
			if (method.getName().equals("glGetShaderiv") || method.getName().equals("glGetProgramiv"))
				((IntBuffer) args[2]).put(0, 1);
			Class<?> type = method.getReturnType();
			if (type == int.class)
				return method.getName().startsWith("glCreate") || method.getName().startsWith("glGen") ? 1 : 0;
			if (type == boolean.class)
				return false;
			if (type == float.class)
				return 0f;
			// Strings come back empty; other object results and void calls get null.
			return type == String.class ? "" : null;
		});
	}
}
