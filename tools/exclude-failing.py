#!/usr/bin/env python3
"""Works the build's list of left-out files (build-excluded.txt) to a fixed point.

Runs `mvn compile`, adds each source file that the Kotlin or Java compiler reports an error in
to build-excluded.txt, and repeats until the compile passes. With --reset it first takes back every
file on the list except the pieces (A.2.kt and the like) and the lines under '# kept out', so that
files which compile now come back in (and entries of deleted files go). With --readme it only writes the
README section from the reasons it saved. When the compile passes, it writes the list into README.md,
grouped by why each file is out (between the markers of the section "Files left out of the build").
"""
import re, subprocess, sys, os

LIST = "build-excluded.txt"
PIECE = re.compile(r"\.\d+\.(kt|java)$")
ERR = [re.compile(r"^(?:\x1b\[0m)?\[ERROR\] (?:file://)?(?P<p>/\S+?\.(?:kt|java))(?::\d+:\d+|:\[\d+,\d+\])"),
       re.compile(r"^e: (?:file://)?(?P<p>/\S+?\.(?:kt|java)):\d+:\d+")]


def piece(path):
    """A.2.kt beside A.kt (or A.java) is a piece of A: it stays out until it is merged."""
    base = PIECE.sub("", path).replace("?", "$")
    return bool(PIECE.search(path)) and exists(path) and any(os.path.exists(f"src/main/java/{base}.{e}") for e in ("kt", "java"))


def exists(path):
    return any(os.path.exists(f"{d}/{path.replace('?', '$')}") for d in ("src/main/java", "stubs"))


def kept_start(lines):
    """Index of the '# kept out' line: files after it stay out on purpose."""
    return next((i for i, l in enumerate(lines) if l.startswith("# kept out")), len(lines))


def read():
    return [l.rstrip("\n") for l in open(LIST)] if os.path.exists(LIST) else []


WHY = "target/excluded-why.tsv"


def load_why():
    if not os.path.exists(WHY):
        return {}
    rows = (l.rstrip("\n").split("\t", 2) for l in open(WHY))
    return {r[0]: (int(r[1]), r[2]) for r in rows if len(r) == 3}


def reason(path, why, kept=()):
    if path in kept:
        return kept[path]
    if piece(path):
        return "Pieces of a class (A.2.kt beside A.kt), to be merged into it"
    rnd, msg = why.get(path, (0, ""))
    if rnd > 1 or "Check your module classpath" in msg:
        return "Files that use a file left out (they compile once it does)"
    if re.search(r"unresolved reference '[A-Za-z0-9_]*(Kt|_androidKt|_jvmKt)'|unresolved reference '(set_impl|updateChangedFlags|_CC)'", msg, re.I):
        return "Decompiled forms Kotlin does not accept: Java facade names, lowered Compose calls"
    if re.search("unresolved reference|cannot find symbol|does not exist", msg, re.I):
        return "Classes or members of the program that no file holds yet, or that stand under another name"
    return "Other compile errors: types, visibility, signatures that differ from the libraries"


def write_readme(lines, why):
    with open(WHY, "w") as f:
        for k, (rnd, msg) in sorted(why.items()):
            f.write(f"{k}\t{rnd}\t{msg}\n")
    groups = {}
    # each '# kept out: WHY' line heads the files below it; the first keeps its general title
    kept, title = {}, "Kept out on purpose: copies of classes another file builds, library classes, old code"
    for i, l in enumerate(lines[kept_start(lines):]):
        if l.startswith("# kept out"):
            if i:
                title = "Kept out on purpose: " + l.split(":", 1)[1].strip()
        elif l and not l.startswith("#"):
            kept[l] = title
    for l in lines:
        if l and not l.startswith("#") and exists(l):
            groups.setdefault(reason(l, why, kept), []).append(l.replace("?", "$"))
    out = ["<!-- excluded:start (written by tools/exclude-failing.py) -->"]
    for g, fs in sorted(groups.items(), key=lambda kv: -len(kv[1])):
        out += ["", f"<details><summary>{g}: {len(fs)} files</summary>", "", "```"] + sorted(fs) + ["```", "</details>"]
    out.append("<!-- excluded:end -->")
    text = open("README.md").read()
    a, b = text.find("<!-- excluded:start"), text.find("<!-- excluded:end -->")
    if a >= 0 and b >= 0:
        text = text[:a] + "\n".join(out) + text[b + len("<!-- excluded:end -->"):]
        open("README.md", "w").write(text)


def main():
    os.chdir(os.path.dirname(os.path.abspath(__file__)) + "/..")
    src = os.path.abspath("target/src") + "/"
    lines = read()
    if "--readme" in sys.argv:
        write_readme(lines, load_why())
        return 0
    why = load_why()
    if "--reset" in sys.argv:
        k = kept_start(lines)
        lines = [l for l in lines[:k] if l.startswith("#") or piece(l)] + lines[k:]
        why = {}  # the rounds start again, so the reasons of the last run no longer hold
    for rnd in range(1, 100):
        open(LIST, "w").write("\n".join(lines) + "\n")
        log = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], capture_output=True, text=True).stdout
        open("target/compile.log", "w").write(log)
        bad = set()
        out = log.splitlines()
        for i, l in enumerate(out):
            for r in ERR:
                m = r.match(l)
                if m and m.group("p").startswith(src):
                    # Ant reads '$$' in a pattern as '$': a '?' stands for each '$'
                    f = m.group("p")[len(src):].replace("$", "?")
                    bad.add(f)
                    if f not in why:
                        msg = l[m.end():].strip()
                        # javac names the missing symbol on a line of its own
                        sym = next((x.split("symbol:", 1)[1].strip() for x in out[i + 1:i + 4] if "symbol:" in x), None)
                        why[f] = (rnd, f"{msg} ({sym})" if sym else msg)
        bad -= set(lines)
        print(f"round {rnd}: {len(bad)} files fail", flush=True)
        if not bad:
            if "BUILD FAILURE" in log or "[ERROR]" in log:
                print("compile fails with no file to leave out: see target/compile.log")
                return 1
            write_readme(lines, why)
            return 0
        # new files go before the section of files kept out on purpose
        k = kept_start(lines)
        lines[k:k] = sorted(bad)
    return 1


sys.exit(main())
