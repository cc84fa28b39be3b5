package i8;

/** An element of a coroutine context. */
public interface i_2 {
}
