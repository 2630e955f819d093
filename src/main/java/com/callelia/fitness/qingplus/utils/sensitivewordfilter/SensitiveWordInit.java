/*
 * Loads the word list once per process and caches it as a nested-map trie, which
 * SensitivewordFilter walks one character at a time. readWords gathers the words, buildWordTree
 * turns them into the tree, and the volatile static hands the same tree to every later caller.
 * Keys are Character objects and the end marker is a String key, so a word character never
 * collides with the marker.
 */
package com.callelia.fitness.qingplus.utils.sensitivewordfilter;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 读入敏感词表（assets/sensitive_words.txt，一行一个词），建成逐字查找的树（DFA）：
 * 每个节点是 字 -> 下一层节点 的 Map，键 "isEnd" 为 "1" 表示到这里是一个完整的词。
 */
public class SensitiveWordInit {

    public static final String WORD_FILE = "sensitive_words.txt";
    static final String IS_END = "isEnd";

    private static volatile Map<Object, Object> sensitiveWordMap;

    /** 启动时调用一次；已经读过就不再读 */
    public static Map<Object, Object> loadSensitiveWord(Context context) {
        // Double-checked locking: once the tree is built, the volatile read skips the lock, and
        // the inner check stops two racing callers from both reading the file. The Context passed
        // in later calls is not used.
        if (sensitiveWordMap == null) {
            synchronized (SensitiveWordInit.class) {
                if (sensitiveWordMap == null) {
                    sensitiveWordMap = buildWordTree(readWords(context));
                }
            }
        }
        return sensitiveWordMap;
    }

    private static Set<String> readWords(Context context) {
        Set<String> words = new HashSet<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getApplicationContext().getAssets().open(WORD_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String word = line.trim();
                // Each line is trimmed and blank lines are skipped; the set drops duplicate words.
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        } catch (IOException e) {
            // A read error is only printed. Words read before it are kept, so a missing file gives
            // an empty tree that matches nothing.
            e.printStackTrace();
        }
        return words;
    }

    @SuppressWarnings("unchecked")
    static Map<Object, Object> buildWordTree(Set<String> words) {
        Map<Object, Object> root = new HashMap<>(words.size());
        // For example, the words ab and abc give root {a: {isEnd 0, b: {isEnd 1, c: {isEnd 1}}}}.
        // Shared prefixes reuse nodes, and the root itself has no isEnd key.
        for (String word : words) {
            Map<Object, Object> node = root;
            for (int i = 0; i < word.length(); i++) {
                Character c = word.charAt(i);
                Map<Object, Object> next = (Map<Object, Object>) node.get(c);
                if (next == null) {
                    next = new HashMap<>();
                    // A new node starts as not an end. A later word ending here sets it to 1, and
                    // a longer word passing through never resets it.
                    next.put(IS_END, "0");
                    node.put(c, next);
                }
                node = next;
            }
            node.put(IS_END, "1");
        }
        return root;
    }
}
