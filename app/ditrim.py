#!/usr/bin/env python3
"""While screens are still on app/excluded.txt, the DI aggregators (the components and modules that name every
screen) are compiled without the members that name a screen left out. Reads each aggregator from src/main/java and
writes the trimmed copy into app/target/app-src; the sources keep every line. Once every class that an aggregator
names is in the build, the copy equals its source.

usage: ditrim.py <src/main/java> <app-src> <excluded.txt>
"""
import os
import re
import sys

AGGREGATORS = [
    "app/di3/FragmentInjector.java", "app/di3/AppComponent2.java", "app/di3/ActivityComponent.java",
    "app/di3/DaggerAppComponent.java", "app/di4/FeatureModule.java", "app/di4/PresenterBindingModule.java",
    "app/di3/AppComponent.java", "app/di3/DaggerAppComponent2.java", "app/di/ServiceComponent.java",
    "component/DaggerServiceComponent.java",
]
# The project's own root packages that the aggregators name: com.elbelia and app, and the small root packages
# some screens import their presenters or helpers from.
PROJECT_ROOTS = ("com.elbelia.", "app.", "phoneotp.", "bankaccountotp.", "contract.", "presenter.", "checkout.",
                 "upload.", "maps.")


def absent(fqn, app_src):
    """A project class that is not compiled: on the exclusion list, or missing from the tree."""
    return fqn.startswith(PROJECT_ROOTS) and not os.path.exists(
        os.path.join(app_src, fqn.replace(".", "/") + ".java")) and not os.path.exists(
        os.path.join(app_src, fqn.replace(".", "/") + ".kt"))


def scan(text):
    """Splits a class or block body into chunks ending at a ';' or a '}' of depth 0 (strings and comments skipped)."""
    chunks, start, depth, i, n = [], 0, 0, 0, len(text)
    while i < n:
        c = text[i]
        if text.startswith("//", i):
            i = text.find("\n", i)
            i = n if i < 0 else i
            continue
        if text.startswith("/*", i):
            i = text.find("*/", i + 2) + 2
            continue
        if c in "\"'":
            j = i + 1
            while j < n and text[j] != c:
                j += 2 if text[j] == "\\" else 1
            i = j + 1
            continue
        if c == "{":
            depth += 1
        elif c == "}":
            depth -= 1
            if depth == 0:
                chunks.append(text[start:i + 1])
                start = i + 1
        elif c == ";" and depth == 0:
            chunks.append(text[start:i + 1])
            start = i + 1
        i += 1
    return chunks, text[start:]


def code_only(chunk):
    """The chunk with its comments blanked, same length, so that positions match."""
    return re.sub(r"//[^\n]*|/\*.*?\*/", lambda m: re.sub(r"\S", " ", m.group(0)), chunk, flags=re.S)


def trim_body(body, bad, dropped, class_level, lost_return=None):
    chunks, tail = scan(body)
    out = []
    for chunk in chunks:
        code = code_only(chunk)
        brace = code.find("{")
        header = code if brace < 0 else code[:brace]
        method_lost_return = []
        if brace >= 0 and class_level and not bad.search(header) and code.rstrip().endswith("}") \
                and not re.search(r"\b(class|interface|enum)\b", header):
            trim_body(chunk[brace + 1:code.rfind("}")], bad, set(), False, method_lost_return)
        if bad.search(header) or method_lost_return:
            if lost_return is not None and re.match(r"\s*return\b", code):
                lost_return.append(True)
            field_or_private = "(" not in header.split("=")[0] or re.search(r"\bprivate\b", header)
            name = re.findall(r"(\w+)\s*(?:\(|=|;|$)", header.strip())
            nested = re.search(r"\b(?:class|interface|enum)\s+(\w+)", header)
            name = [nested.group(1)] if nested else name
            if class_level and name and field_or_private:
                dropped.add(name[0])
            continue
        if brace >= 0 and code.rstrip().endswith("}"):
            close_at = code.rfind("}")
            nested_type = re.search(r"\b(class|interface|enum)\b", header) is not None
            inner = trim_body(chunk[brace + 1:close_at], bad, dropped, nested_type)
            out.append(chunk[:brace + 1] + inner + chunk[close_at:])
        else:
            out.append(chunk)
    return "".join(out) + tail


def trim(text, app_src, package, excluded_fqns):
    names, fqns = set(), set()
    kept_lines = []
    for line in text.split("\n"):
        m = re.match(r"\s*import\s+(static\s+)?([\w.]+)\s*;", line)
        if m and not m.group(1) and absent(m.group(2), app_src):
            names.add(m.group(2).rsplit(".", 1)[1])
            continue
        kept_lines.append(line)
    text = "\n".join(kept_lines)
    for fqn in excluded_fqns:
        if fqn.rsplit(".", 1)[0] == package:
            names.add(fqn.rsplit(".", 1)[1])
        if fqn in text:
            fqns.add(fqn)
    for fqn in re.findall(r"(?<![\w.])(?:%s)[\w.]*?[A-Z]\w*" % "|".join(re.escape(r) for r in PROJECT_ROOTS), text):
        if absent(fqn, app_src):
            fqns.add(fqn)
    if not names and not fqns:
        return text
    dropped = set()
    while True:
        words = [r"(?<![\w.])" + re.escape(f) + r"\b" for f in fqns] + [r"(?:(?<![\w.])|(?<=\bthis\.))" + re.escape(n) + r"\b" for n in names | dropped]
        before = len(dropped)
        cls = text.find("{", re.search(r"^(?:public\s+|abstract\s+|final\s+)*(?:class|interface)\b", code_only(text), re.M).start())
        body_end = text.rfind("}")
        result = text[:cls + 1] + trim_body(text[cls + 1:body_end], re.compile("|".join(words)), dropped, True) + text[body_end:]
        if len(dropped) == before:
            return result


def main(src, app_src, excluded_file):
    excluded = set()
    for line in open(excluded_file):
        line = line.strip()
        if line.endswith((".java", ".kt")):
            excluded.add(line.rsplit(".", 1)[0].replace("/", "."))
    for rel in AGGREGATORS:
        if rel.rsplit(".", 1)[0].replace("/", ".") in excluded or not os.path.exists(os.path.join(src, rel)):
            continue
        text = open(os.path.join(src, rel), encoding="utf-8").read()
        package = re.search(r"^package\s+([\w.]+);", text, re.M).group(1)
        out = trim(text, app_src, package, excluded)
        os.makedirs(os.path.dirname(os.path.join(app_src, rel)), exist_ok=True)
        with open(os.path.join(app_src, rel), "w", encoding="utf-8") as f:
            f.write(out)


if __name__ == "__main__":
    main(*sys.argv[1:4])
