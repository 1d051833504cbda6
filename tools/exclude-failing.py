#!/usr/bin/env python3
"""Works the build's list of left-out files (build-excluded.txt) to a fixed point.

Runs `mvn compile`, adds each source file that the Kotlin or Java compiler reports an error in
to build-excluded.txt, and repeats until the compile passes. With --reset it first takes back every
file on the list except the pieces (A.2.kt and the like) and the lines under '# kept out', so that
files which compile now come back in.
"""
import re, subprocess, sys, os

LIST = "build-excluded.txt"
PIECE = re.compile(r"\.\d+\.(kt|java)$")
ERR = [re.compile(r"^(?:\x1b\[0m)?\[ERROR\] (?:file://)?(?P<p>/\S+?\.(?:kt|java))(?::\d+:\d+|:\[\d+,\d+\])"),
       re.compile(r"^e: (?:file://)?(?P<p>/\S+?\.(?:kt|java)):\d+:\d+")]


def read():
    return [l.rstrip("\n") for l in open(LIST)] if os.path.exists(LIST) else []


def main():
    os.chdir(os.path.dirname(os.path.abspath(__file__)) + "/..")
    src = os.path.abspath("target/src") + "/"
    lines = read()
    if "--reset" in sys.argv:
        head, kept = [], False
        for l in lines:
            kept = kept or l.startswith("# kept out")
            if kept or l.startswith("#") or PIECE.search(l):
                head.append(l)
        lines = head
    for rnd in range(1, 100):
        open(LIST, "w").write("\n".join(lines) + "\n")
        log = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], capture_output=True, text=True).stdout
        open("target/compile.log", "w").write(log)
        bad = set()
        for l in log.splitlines():
            for r in ERR:
                m = r.match(l)
                if m and m.group("p").startswith(src):
                    # Ant reads '$$' in a pattern as '$': a '?' stands for each '$'
                    bad.add(m.group("p")[len(src):].replace("$", "?"))
        bad -= set(lines)
        print(f"round {rnd}: {len(bad)} files fail", flush=True)
        if not bad:
            if "BUILD FAILURE" in log or "[ERROR]" in log:
                print("compile fails with no file to leave out: see target/compile.log")
                return 1
            return 0
        # the generated list keeps the order: lines first, then the new files sorted
        lines += sorted(bad)
    return 1


sys.exit(main())
